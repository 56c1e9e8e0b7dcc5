package app.hz.h5

import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel

/** Shows or hides a view model's loading dialog. */
object DialogHelper {
    fun setLoading(show: Boolean, msg: String, loadingState: MutableLiveData<BaseViewModel.DialogMessage?>) {
        loadingState.postValue(BaseViewModel.DialogMessage(show, msg))
    }
}
