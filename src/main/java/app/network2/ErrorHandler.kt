/*
 * Turns a failure thrown by a network call into a user-facing message and, depending on the
 * failure and on isToast, posts it as a SEND_TOAST EventBus event. The checks go from specific
 * types to general ones, since retrofit's HttpException, Gson's JsonParseException and
 * CancellationException are all RuntimeExceptions and would otherwise land in the generic branch.
 */
package app.network2

import android.net.ParseException
import com.google.gson.JsonParseException
import com.beltadex.lib_common.bean.EventBusPostData
import com.beltadex.lib_common.util.EventBusEnum
import retrofit2.HttpException
import kotlinx.coroutines.TimeoutCancellationException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLHandshakeException
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import java.net.ConnectException

/**
 *  捕获异常，对异常进行处理
 */
object ErrorHandler {
    fun handleError(t: Throwable, isToast: Boolean) {
        // 1002 remains the code for failures that set none, such as ConnectException and
        // SocketTimeoutException.
        var sendCode: Int = 1002
        var sendMsg: String

        var isShowToast = true
        if (t is HttpException) {
            val httpCode = t.code()
            sendCode = httpCode
            when (httpCode) {
                401 -> {
                    sendMsg = "登录超时,请重新登录"
                    EventBus.getDefault().post(EventBusPostData(EventBusEnum.LOGIN_TIME_OUT, ""))
                    isShowToast = false
                }

                403 -> {
                    sendMsg = "请检查权限"
                    isShowToast = false
                }

                404 -> {
                    sendMsg = "请检查你的网络连接"
                    isShowToast = false
                }

                else -> {
                    sendMsg = if (httpCode == 504 || httpCode == 502 || httpCode == 500 || httpCode == 503) {
                        "服务器错误"
                    } else if (httpCode == 408) {
                        "服务器响应超时"
                    } else {
                        "请检查你的网络连接"
                    }
                    isShowToast = false
                }
            }
        } else if (t is JsonParseException || t is JSONException || t is ParseException) {
            sendCode = 1001
            sendMsg = "数据解析错误"
            isShowToast = false
        } else if (t is ConnectException) {
            sendMsg = "网络连接失败"
            isShowToast = false
        } else if (t is SSLHandshakeException) {
            sendCode = 1005
            sendMsg = "证书验证失败"
            isShowToast = false
        } else if (t is SocketTimeoutException) {
            sendMsg = "连接超时"
            isShowToast = true
        } else if (t is TimeoutCancellationException) {
            sendCode = 2002
            sendMsg = "连接超时"
            isShowToast = true
        } else if (t is CancellationException) {
            sendCode = 1006
            sendMsg = "协程取消"
            isShowToast = false
        } else {
            if (t is RuntimeException) {
                sendCode = 2001
                // A RuntimeException without a message yields the text "null".
                sendMsg = "${t.message}"
            } else {
                sendMsg = "无法连接服务器"
            }
            isShowToast = false
        }
        // Reads as (not cancelled and isToast) or isShowToast. The two timeout kinds always toast,
        // cancellation never does, and every other case toasts only when isToast is true; for
        // example, an HTTP 503 with isToast shows "服务器错误".
        if (sendCode != 1006 && isToast || isShowToast) {
            EventBus.getDefault().post(EventBusPostData(EventBusEnum.SEND_TOAST, sendMsg))
        }
    }
}
