/*
 * Runs the wrapped action only when AppUtils.isFastClick returns false, which drops rapid repeat
 * taps.
 */
package accountsetting

import app.privobex.util.AppUtils

internal class FingerprintGuardAction(private val action: () -> Unit): () -> Unit {
    override fun invoke() {
        if (!AppUtils.isFastClick()) {
            action()
        }
    }
}
