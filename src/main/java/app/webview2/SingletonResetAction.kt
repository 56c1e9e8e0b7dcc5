/*
 * Each invocation only calls AppUtils.isFastClick; no result is used.
 */
package app.webview2

import app.privobex.util.AppUtils

class SingletonResetAction : () -> Unit {
    override fun invoke() {
        AppUtils.isFastClick()
    }

}
