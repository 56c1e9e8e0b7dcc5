/*
 * Rx observer that casts each emitted item to BaseHttpResponse and routes it to a ResultCallback
 * by its code. Negative codes become business errors. 401 becomes a business error plus a toast
 * event and a login-timeout event. Every other code counts as success. Stream errors go to
 * onFailure.
 */
package app.network2

import com.beltadex.lib_common.bean.BaseHttpResponse
import com.beltadex.lib_common.bean.EventBusPostData
import com.beltadex.lib_common.util.EventBusEnum
import org.greenrobot.eventbus.EventBus
import io.reactivex.observers.DisposableObserver

class ResultSubscriber(val callback: ResultCallback<Any>) : DisposableObserver<Any>() {

    override fun onError(e: Throwable) {
        // onError 相关
        callback.onFailure(e)
    }

    override fun onComplete() {
    }

    override fun onNext(bean: Any) {
        // Any other item type makes this cast throw ClassCastException, and a code that is not
        // numeric makes toInt() below throw NumberFormatException.
        val bean = bean as BaseHttpResponse<*>
        // onNext 相关
        if ((bean.code.toInt() >= 0)) {
            if (bean.code.toInt() == 401) {
                callback.onBusinessError(bean.code, bean.msg)
                EventBus.getDefault().post(
                    EventBusPostData(
                        EventBusEnum.SEND_TOAST,
                        "登录超时,请重新登录"
                    )
                );
                EventBus.getDefault().post(
                    EventBusPostData(
                        EventBusEnum.LOGIN_TIME_OUT,
                        ""
                    )
                )


            } else {
                // The code passes through toInt, so "007" reaches onSuccess as "7".
                callback.onSuccess(bean.code.toInt().toString(), bean.msg, bean.data)

            }
        } else {
            // 服务器错误
            callback.onBusinessError(bean.code, bean.msg)
        }
    }
}
