/*
 * Base ViewModel that exposes toast, loading-dialog and error LiveData and runs coroutine blocks
 * in viewModelScope on IO or Main, each under a 15-second timeout. Exceptions from a block,
 * timeout included, go first to ErrorHandler.handleError and then to the caller's errorHandle. Rx
 * disposables held in cache are disposed when the ViewModel is cleared.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network2.ErrorHandler
import io.reactivex.disposables.CompositeDisposable
import com.beltadex.lib_common.bean.EventBusPostData
import com.beltadex.lib_common.util.EventBusEnum
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import org.greenrobot.eventbus.EventBus

abstract class BaseViewModel : ViewModel() {
    /**
     * Disposed in onCleared, so any subscription added here ends with the ViewModel.
     */
    public var cache: CompositeDisposable? = CompositeDisposable()

    override fun onCleared() {
        // If cache has been set to null, nothing is disposed.
        cache?.dispose()
        super.onCleared()
    }

    //tipos de mensagem do Toast
    enum class ToastType {
        TOAST_INFO, TOAST_ERR, TOAST_SUCCESS
    }

    data class ToastMessage(
        var message: String?,
        var code: Int? = null,
        var type: ToastType = ToastType.TOAST_INFO,
    )

    data class DialogMessage(var isShow: Boolean, var msg: String?)

    // Toast 事件
    var toastEvent = MutableLiveData<ToastMessage?>(null)

    var loadingState =
        MutableLiveData<DialogMessage?>(null)//isShowLoadingDialog

    data class ErrorState(var msg: String?)

    // 错误提示事件
    var errorState = MutableLiveData<ErrorState?>(null)

    /** [launchIO] with the default error handling, for callers that name the block `coroutine`. */
    fun launchIO(coroutine: suspend CoroutineScope.() -> Unit): Job = launchIO(block = coroutine)

    /** [launchUI] with the default error handling, for callers that name the block `blockRoot`. */
    fun launchUI(blockRoot: suspend CoroutineScope.() -> Unit): Job = launchUI(block = blockRoot)

    /**
     * handleErrors is passed through to ErrorHandler, and errorHandle runs after it on every
     * caught exception.
     */
    fun launchIO(
        handleErrors: Boolean = true,
        errorHandle: (Exception) -> Unit = {},
        block: suspend CoroutineScope.() -> Unit
    ): Job = viewModelScope.launch(Dispatchers.IO) {
        try {
            // 15 * 1000L is 15000 ms; on expiry withTimeout throws TimeoutCancellationException,
            // which is an Exception and so is caught below.
            withTimeout(15 * 1000L) {
                block()
            }
        } catch (e: Exception) {
            // Only the IO variant posts this load state of false.
            EventBus.getDefault()
                .post(EventBusPostData(EventBusEnum.COMPOSE_LOAD_STATE, false))
            // 处理特定异常类型
            ErrorHandler.handleError(e, handleErrors)
            errorHandle(e)
        }
    }

    fun launchUI(
        handleErrors: Boolean = true,
        errorHandle: (Exception) -> Unit = {},
        block: suspend CoroutineScope.() -> Unit
    ): Job = viewModelScope.launch(Dispatchers.Main) {
        try {
            withTimeout(15 * 1000L) {
                block()
            }
        } catch (e: Exception) {
            ErrorHandler.handleError(e, handleErrors)
            errorHandle(e)
        }
    }

    fun showToast(s: String) {

        // The LiveData value setter must run on the main thread; the toast gets type TOAST_INFO
        // and a null code.
        toastEvent.value = ToastMessage(s)


    }
}
