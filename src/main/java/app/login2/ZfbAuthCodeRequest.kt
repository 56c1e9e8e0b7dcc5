/*
 * Runs Alipay's AuthTask.authV2 for the given activity and auth string and returns the SDK's
 * result map unchanged.
 */
package app.login2

import android.app.Activity
import com.alipay.sdk.app.AuthTask

/**
 * 执行支付宝授权请求。
 * @return 授权结果。
 */
class ZfbAuthCodeRequest(
    private val activity: Activity,
    private val authInfo: String
) {
    fun authorize(): Map<String, String> {
        return AuthTask(activity).authV2(authInfo, true)
    }
}
