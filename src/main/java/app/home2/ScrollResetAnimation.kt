/*
 * Animates scrolling toward Int.MAX_VALUE, which moves to the end of the scrollable content.
 */
package app.home2

import androidx.compose.foundation.ScrollState

class ScrollResetAnimation(private val scrollState: ScrollState) {
    suspend fun run() {
        scrollState.animateScrollTo(Int.MAX_VALUE)
    }
}
