/*
 * Zero-argument callback that calls AppUtils.isFastClick when invoked and ignores its result.
 */
package app.webview2

import app.privobex.util.AppUtils
import kotlin.jvm.internal.Lambda

class DismissAction:Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        clearSession()
    }
    private fun clearSession() {
        AppUtils.isFastClick()
    }
}
