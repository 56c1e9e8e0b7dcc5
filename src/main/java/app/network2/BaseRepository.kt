/*
 * Runs suspend blocks for network and database work on the IO dispatcher and hands the result back
 * to the caller. For HTTP results, request then checks the response code and reports problems by
 * posting EventBus events instead of throwing. httpRequest and dbRequest just forward with default
 * settings.
 */
package app.network2

import com.beltadex.lib_common.bean.BaseHttpResponse
import com.beltadex.lib_common.bean.EventBusPostData
import com.beltadex.lib_common.util.EventBusEnum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

open class BaseRepository {

    /**
     * @param errorCode:如果设置了error code，code等于error code时不显示错误提示
     * @param showToast: 当code不等于200时，是否显示错误提示
     * @param showErrorToast : code小于0时，是否展示 错误提示
     */
    internal suspend fun <T : Any> request(
        block: suspend () -> BaseHttpResponse<T>,
        callback: (BaseHttpResponse<T>) -> Unit = {},
        errorCode: Int? = null,
        showToast: Boolean = true,
        showErrorToast: Boolean = true
    ): BaseHttpResponse<T> =
        withContext(Dispatchers.IO) {
            // Exceptions from block are not caught here, so they reach the caller with no toast
            // and no callback.
            block()
        }.also {
            // Negative codes skip the server-code handling, and they are the only case that
            // invokes callback.
            if (it.code.toInt() >= 0) {
                when (it.code.toInt()) {
                    200 -> {
                    }

                    // 401 posts a fixed toast and a LOGIN_TIME_OUT event with "code:<code>|<msg>",
                    // whatever showToast or errorCode say.
                    401 -> {
                        EventBus.getDefault().post(EventBusPostData(EventBusEnum.SEND_TOAST, "登录超时,请重新登录"))
                        EventBus.getDefault().post(
                            EventBusPostData(
                                EventBusEnum.LOGIN_TIME_OUT, "code:${it.code}|${it.msg}"
                            )
                        )
                    }

                    else -> {
                        // When errorCode is set, showToast is ignored: code 500 with errorCode 500
                        // stays silent, while code 404 with errorCode 500 still toasts.
                        if (errorCode != null) {
                            if (it.code.toInt() != errorCode) {
                                EventBus.getDefault().post(EventBusPostData(EventBusEnum.SEND_TOAST, "${it.code}|${it.msg}"))
                            }
                        } else {
                            if (showToast) {
                                EventBus.getDefault().post(EventBusPostData(EventBusEnum.SEND_TOAST, "${it.code}|${it.msg}"))
                            }
                        }
                    }
                }
            } else {
                // Toasts only when both flags are true.
                if (showToast && showErrorToast) {
                    EventBus.getDefault().post(EventBusPostData(EventBusEnum.SEND_TOAST, "${it.code}|${it.msg}"))
                }
                callback(it)
            }
        }

    /** [request] under the name the password screens use. */
    internal suspend fun <T : Any> httpRequest(
        block: suspend () -> BaseHttpResponse<T>,
        callback: (BaseHttpResponse<T>) -> Unit = {}
    ): BaseHttpResponse<T> = request(block, callback)

    /** [requestDao] under the name the password screens use. */
    internal suspend fun <T : Any?> dbRequest(block: suspend () -> T): T = requestDao(block)

    /**
     * 数据库操作函数封装，在IO调度器的协程里运行
     */
    internal suspend fun <T : Any?> requestDao(
        block: suspend () -> T,
    ): T =
        withContext(Dispatchers.IO) {
            block()
        }

}
