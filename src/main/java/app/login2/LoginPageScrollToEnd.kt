/*
 * Scrolls to the bottom, since ScrollState clamps Int.MAX_VALUE to its maximum.
 */
package app.login2

import androidx.compose.foundation.ScrollState

// 滚动到底部
suspend fun LoginPage__loginPageScrollToEnd(state: ScrollState) {
    state.scrollTo(Int.MAX_VALUE)
}
