/*
 * Composable wrapper that renders optionChip with the stored label, value and change callback each
 * time it is invoked.
 */
package app.userissue

import androidx.compose.runtime.Composable

class IssueTextFieldComposable(
    private val label: String,
    private val value: String,
    private val onValueChange: (String) -> Unit
) {
    @Composable operator fun invoke() {
        optionChip(label, value, onValueChange)
    }
}
