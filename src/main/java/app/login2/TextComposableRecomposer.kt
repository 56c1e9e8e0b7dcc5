/*
 * Draws RequiredLabel with the stored text and modifier; onRecompose ignores its Int argument.
 */
package app.login2

import androidx.compose.runtime.Composable
import app.register.RequiredLabel
import androidx.compose.ui.Modifier

class TextComposableRecomposer(
    private val text: String,
    private val modifier: Modifier,
) {
    @Composable
    fun onRecompose(unused: Int) {
        RequiredLabel(text, modifier)
    }
}
