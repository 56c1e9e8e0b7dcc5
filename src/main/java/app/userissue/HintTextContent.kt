/*
 * Draws the stored text as a section header when invoked inside composition.
 */
package app.userissue

import androidx.compose.runtime.Composable

class HintTextContent(
    private val text: String
) {
    @Composable
    operator fun invoke() {
        sectionHeader(text)
    }
}
