/*
 * Invoked on completion, it sets the recomposer's close cause and marks the runner state ShutDown,
 * both inside one lock on stateLock.
 */
package androidx.compose.runtime

import java.util.concurrent.CancellationException

private class ShutdownHandler(
    private val recomposer: Recomposer,
    private val cause: Throwable?
) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        synchronized(recomposer.stateLock) {
            // A null constructor cause stays null; otherwise any non-cancellation throwable is
            // added to it as suppressed, and the constructor cause is kept either way.
            val cause = if (cause == null) null
            else throwable?.let { ex ->
                if (ex is CancellationException) null else ex
            }?.let { ex -> cause.also { it.addSuppressed(ex) } } ?: cause

            recomposer.closeCause = cause
            recomposer.runnerState.value = Recomposer.State.ShutDown
        }
    }
}
