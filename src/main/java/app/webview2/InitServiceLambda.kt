/*
 * Calls AppUtils.isFastClick each time it is invoked and discards the result.
 */
package app.webview2

import app.privobex.util.AppUtils

internal class InitServiceLambda(
) : Function0<Unit> {
    override operator fun invoke() {
        AppUtils.isFastClick()
    }
}
