/*
 * Scrolls to the very end, because scrollTo clamps Int.MAX_VALUE to the state's maximum.
 */
package app.login2

import androidx.compose.foundation.ScrollState

suspend fun loginPageScrollCoroutine(
    scrollState: ScrollState
) {
    scrollState.scrollTo(Int.MAX_VALUE)
}
