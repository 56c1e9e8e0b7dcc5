package app.base

import androidx.lifecycle.Observer
import app.startup.GxybApplication
import toastkit.ToastKit
import viewmodel.BaseViewModel

/** Shows a view model's toast messages; a null value or message shows nothing. */
object ToastObserver : Observer<BaseViewModel.ToastMessage?> {
    override fun onChanged(value: BaseViewModel.ToastMessage?) {
        val message = value?.message ?: return
        GxybApplication.current?.let { ToastKit.show(it, message) }
    }
}
