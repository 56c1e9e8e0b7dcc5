/*
 * Exchanges an authorization code for a login. It builds a signed JSON body and posts it through
 * the view model's HTTP repository while a global loading flag is raised over EventBus, then acts
 * on the reply code. Code "200" stores the returned user as the logged-in user and signals
 * rememberLoginState. Code "1" opens ZfbCertifyActivity with the returned share info. A null data
 * payload shows a failure toast, and other codes do nothing.
 */
package app.login2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.activity.RequestParams
import app.activity.SignedBody
import app.privobex.util.AppConfig
import app.privobex.util.AppUtils
import app.privobex.util.SignUtil as SignConfig
import com.google.gson.Gson
import com.beltadex.lib_common.bean.BaseHttpResponse
import com.beltadex.lib_common.bean.EventBusPostData
import com.beltadex.lib_common.util.EventBusEnum
import com.wy.gxyibaoapplication.activity.ZfbCertifyActivity
import com.wy.gxyibaoapplication.bean.LoginUser
import com.wy.gxyibaoapplication.bean.ZfbUserShareInfo
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.login.LoginViewModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus

suspend fun zfbAuthCodeCoroutine(
    viewModel: LoginViewModel,
    authCode: String,
    activity: Activity
) {
    // Raises the loading indicator; the matching false post follows once repo.request returns.
    EventBus.getDefault().post(EventBusPostData(EventBusEnum.COMPOSE_LOAD_STATE, true))
    val repo = viewModel.httpRepository
    val requestParams = HashMap<String, String>()
    requestParams["identityType"] = "1"
    requestParams["appId"] = AppConfig.appId
    // The map carries identityType "1", the appId and, under "random", whatever putPairAndStamp
    // returns; the code and source "2" are passed to it along with the same map.
    requestParams["random"] = RequestParams.putPairAndStamp(requestParams, "code", authCode, "source", "2")
    // Adds the "sign" entry and yields the request JSON
    val toJson = SignedBody.buildSignedJson(SignConfig, requestParams, null, 2, "sign", requestParams)
    val requestBody = toJson.toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
    // The failure handler opens the login-lock dialog for code "-100" and otherwise toasts
    // "code|msg", for example "500|error"; the request's own toasts are turned off.
    val response = repo.request({
        SendZfbAuthCodeCall { requestBody }() as BaseHttpResponse<Any>
    }, { httpResponse ->
        if (httpResponse.code == "-100") {
            viewModel.setLoginLockDialog(true)
        } else {
            AppUtils.showToast(httpResponse.code + "|" + httpResponse.msg)
        }
    }, 1, showToast = false)
    EventBus.getDefault().post(EventBusPostData(EventBusEnum.COMPOSE_LOAD_STATE, false))
    if (response.data != null) {
        when (response.code) {
            "200" -> {
                val json = Gson()
                // Round-trips the untyped data through Gson to map it onto LoginUser.
                val fromJson = json.fromJson(json.toJson(response.data), LoginUser::class.java)
                LoginViewModel.prepareUser(fromJson, 3)
                fromJson.inputLoginName = fromJson.account.toString()
                AppConfig.loginUser = fromJson
                // A person-info code that is present and not "0" has its message shown, but the
                // login still proceeds.
                fromJson.psnBasInfo?.let { psnBasInfo ->
                    if (psnBasInfo.code != null && psnBasInfo.code != "0") {
                        AppUtils.showToast(psnBasInfo.message.toString())
                    }
                }
                viewModel.rememberLoginState.emit(true)
            }

            "1" -> {
                val json = Gson()
                val fromJson = json.fromJson(json.toJson(response.data), ZfbUserShareInfo::class.java)
                if (fromJson != null) {
                    val intent = Intent(activity, ZfbCertifyActivity::class.java)
                    val bundle = Bundle()
                    bundle.putParcelable("zfbUserInfo", fromJson)
                    intent.putExtras(bundle)
                    activity.startActivity(intent)
                } else {
                    viewModel.showToast("用户信息:null")
                }
            }
        }
    } else {
        AppUtils.showToast("获取登录用户失败")
    }
}
