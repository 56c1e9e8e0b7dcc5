/*
 * Each invocation returns a new Handler bound to the main Looper.
 */
package compose.painter

import android.os.Handler
import android.os.Looper

object MainHandlerFactory : () -> Handler {
    override operator fun invoke(): Handler = Handler(Looper.getMainLooper())
}
