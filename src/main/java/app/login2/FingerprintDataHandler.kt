/*
 * Handles a chosen fingerprint login record. On API 28 (Android P) and above, it starts
 * FingerprintAuth with the activity and hands it a callback that logs in through the view model
 * with that record. Below API 28 the call does nothing, so no login is attempted.
 */
package app.login2

import android.os.Build
import androidx.activity.ComponentActivity
import app.webview2.FingerprintAuth
import com.wy.gxyibaoapplication.bean.LoginUserFingerprint
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.login.LoginViewModel

typealias FingerprintDataHandler_TYPE = (@kotlin.ParameterName(name = "loginUserFingerprint") FingerprintDataHandler_DATA_TYPE) -> Unit

typealias FingerprintDataHandler_DATA_TYPE = com.wy.gxyibaoapplication.bean.LoginUserFingerprint

class FingerprintDataHandler(
    private val activity: ComponentActivity,
    private val viewModel: LoginViewModel
) : FingerprintDataHandler_TYPE {
    override fun invoke(data: FingerprintDataHandler_DATA_TYPE) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            FingerprintAuth.authenticate(activity) {
                viewModel.fingerprintLogin(data)
            }
        }
    }
}
