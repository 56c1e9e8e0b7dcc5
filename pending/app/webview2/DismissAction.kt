package app.webview2

import app.privobex.util.d_2
import kotlin.jvm.internal.Lambda

/**
 * Callback with no arguments and no state of its own. Every call delegates to clearSession.
 */
class DismissAction:Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        clearSession()
    }
    private fun clearSession() {
        d_2.a.g()
    }
}
