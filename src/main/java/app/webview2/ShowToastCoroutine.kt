/*
 * Suspends for three seconds and then calls onDismiss. If the coroutine is cancelled during the
 * delay, onDismiss is skipped.
 */
package app.webview2

import kotlinx.coroutines.delay

internal suspend fun showToastCoroutine(onDismiss: () -> Unit) {
    delay(3000)
    onDismiss()
}
