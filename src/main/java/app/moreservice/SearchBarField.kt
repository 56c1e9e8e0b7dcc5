/*
 * Holds the text, the change callback, the modifier and the cancel and submit callbacks of a
 * search field, so that EditableText can later be called as a composable with no parameters.
 */
package app.moreservice

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function2

class SearchBarField(
    private val text: String,
    private val onValueChange: (String) -> Unit,
    private val modifier: Modifier,
    private val onCancel: () -> Unit,
    private val onSubmit: () -> Unit,
    private val changed: Int,
    private val defaultMask: Int
) : Lambda<Unit>(2) {

    @Composable
    operator fun invoke() {
        // The changed mask and flags are not used.
        EditableText(text, onValueChange, modifier, onCancel, onSubmit)
    }
}
