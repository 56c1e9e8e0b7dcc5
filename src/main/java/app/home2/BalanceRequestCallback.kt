/*
 * Handles the user balance response by pushing a successful, non-null payload into the home view
 * model on a background coroutine.
 */
package app.home2

import androidx.lifecycle.viewModelScope
import app.network2.BaseErrorCallback
import com.wy.gxyibaoapplication.bean.HZUserYEBean
import com.wy.gxyibaoapplication.compose_ui.page.dralatro.home.HomeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BalanceRequestCallback(
    private val viewModel: HomeViewModel
) : BaseErrorCallback<HZUserYEBean>(viewModel) {
    override fun onBusinessError(code: String, msg: String?) {
    }

        override fun onSuccess(code: String, msg: String?, data: HZUserYEBean?) {
        // A null payload emits nothing.
        data?.let {
            val updater = BalanceUpdater(viewModel, it)
            // The update suspends, so it runs in viewModelScope, which cancels it if the view
            // model is cleared.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                    updater.update()
            }
        }
    }
}
