/*
 * Turns a failed request's Throwable into a message and a numeric code, posts them as an error
 * toast on the view model, and then clears its loading state. onFailure checks HTTP status codes
 * first and exception types after. A 401 also broadcasts a login-timeout event over EventBus.
 * onBusinessError only switches loading off through DialogHelper, and subclasses supply onSuccess.
 */
package app.network2

import android.net.ParseException
import com.beltadex.lib_common.bean.EventBusPostData
import com.beltadex.lib_common.util.EventBusEnum
import java.net.SocketTimeoutException
import javax.net.ssl.SSLHandshakeException
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import viewmodel.BaseViewModel
import app.hz.h5.DialogHelper

abstract class BaseErrorCallback<T>(var model: BaseViewModel) : ResultCallback<T> {


    val codeUnauthorized = 401
    val codeForbidden = 403
    val codeNotFound = 404

    //请求超时
    val codeTimeout = 408
    val codeServerError = 500
    val codeBadGateway = 502
    val codeServiceUnavailable = 503
    val codeGatewayTimeout = 504


    /**
     * Codes from 1001 up are set here rather than read from a response, so they stay clear of the
     * HTTP statuses above; 1002 is shared by connection failures, socket timeouts and the final
     * fallback.
     */
    val codeDataParseError = 1001

    val codeNetworkError = 1002


    val codeSslError = 1005


     override fun onFailure(t: Throwable) {
        var message: String
        var code: Int
        // 服务器返回 4xx, 5xx
        if (t is retrofit2.HttpException) {
            code = t.code()
            // The HttpException's status picks the message: 502 lands in the shared server-error
            // branch, while an unlisted status such as 400 falls to the connection-check text.
            message = when (code) {
                codeUnauthorized -> {
                    // Besides the toast, a 401 posts LOGIN_TIME_OUT so that EventBus subscribers
                    // can react to the expired session.
                    EventBus.getDefault().post(
                        EventBusPostData(
                            EventBusEnum.LOGIN_TIME_OUT,
                           ""
                        )
                    )
                    "登录超时,请重新登录"
                }
                codeForbidden -> {
                    "请检查权限"
                }
                codeNotFound -> {
                    "404 Not Found"
                }
                codeGatewayTimeout, codeBadGateway, codeServerError, codeServiceUnavailable -> {
                    "服务器错误"
                }
                codeTimeout -> {
                    "服务器响应超时"
                }
                else -> {
                    "请检查你的网络连接"
                }
            }
            // 运行时异常, code=2001
        } else if (t is RuntimeException && t !is com.google.gson.JsonParseException && t !is ParseException) {
            message = t.message.toString()
            code = 2001
            // 数据解析异常
        } else if (t is com.google.gson.JsonParseException || t is JSONException || t is ParseException) {
            message = "数据解析错误"
            code = codeDataParseError
            // 网络连接异常
        } else if (t is java.net.ConnectException) {
            message = "网络连接失败"
            code = codeNetworkError
            // https 异常
        } else if (t is SSLHandshakeException) {
            message = "证书验证失败"
            code = codeSslError
            // 超时异常
        } else if (t is SocketTimeoutException) {
            message = "连接超时"
            code = codeNetworkError
            // 无法连接服务器
        } else {
            message = "无法连接服务器"
            code = codeNetworkError
        }
        model.toastEvent.postValue(BaseViewModel.ToastMessage(message, code, BaseViewModel.ToastType.TOAST_ERR))

        model.loadingState.postValue(BaseViewModel.DialogMessage(false, "error"))
    }

     override fun onBusinessError(code: String, msg: String?) {
         DialogHelper.setLoading(false, "onBusinessError", model.loadingState)
    }
}
