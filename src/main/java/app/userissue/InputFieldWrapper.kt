/*
 * Holds a modifier, the current text and a change callback, and draws them through textInputField
 * when invoked inside composition.
 */
package app.userissue

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class InputFieldWrapper(
    private val modifier: Modifier,
    private val text: String,
    private val onValueChange: (String) -> Unit
) {
    @Composable
    operator fun invoke() {
        textInputField(modifier, text, onValueChange)
    }
}
