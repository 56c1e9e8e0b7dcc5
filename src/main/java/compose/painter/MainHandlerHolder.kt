/*
 * The main-Looper Handler is created on first access, without locking, and reused after that.
 */
package compose.painter

import android.os.Handler

object MainHandlerHolder {
    val mainHandler: Lazy<Handler> = lazy(LazyThreadSafetyMode.NONE, MainHandlerFactory)
}
