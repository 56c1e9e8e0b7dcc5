/*
 * Requests an Alipay auth code. It builds an auth-info string that carries a fresh random target
 * id, then passes it with the activity to verifyAuth and wraps the returned map in ZfbAuthResult.
 * The caller gets the auth code on success, or null after a failure toast that shows the result
 * status.
 */
package app.login2

import android.app.Activity
import android.text.TextUtils
import app.privobex.util.AppUtils
import com.wy.gxyibaoapplication.bean.ZfbAuthResult
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.login.LoginViewModel
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.login.LoginViewModel.Companion.verifyAuth
import java.util.UUID
import kotlinx.coroutines.CoroutineScope

internal class AlipayAuthCodeCoroutine(private val viewModel: LoginViewModel, private val activity: Activity) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? {
        var authCode: String? = null
        // A new random UUID is made on each call, so no two requests share a target id.
        val tagerId = UUID.randomUUID().toString()

        val authInfo = "scope=kuaijie&product_id=APP_FAST_LOGIN&pid=YOUR_PID&apiname=com.alipay.account.auth&auth_type=AUTHACCOUNT&biz_type=openservice&app_id=YOUR_APP_ID&target_id=" + tagerId + "&methodname=alipay.open.auth.sdk.code.get&app_name=mc&sign_type=RSA2&sign=xxx"

        @Suppress("UNCHECKED_CAST")
        val verifyAuth = viewModel.verifyAuth(authInfo, activity) as Map<String, String>?
        val authResult = ZfbAuthResult(verifyAuth, true)
        val resultStatus = authResult.resultStatus

        // "9000" with result code "200" means the authorization succeeded.
        if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.resultCode, "200")) {
            val authCodeResult = authResult.toString()
            authCode = authResult.authCode
        } else {
            val err = authResult.toString()
            // The toast text reads "authorization failed:" followed by the status, and authCode
            // stays null.
            AppUtils.showToast("授权失败:" + resultStatus)
        }
        return authCode
    }
}
