/*
 * Reloads the home balance each time a true login flag arrives, passing the logged-in user's
 * aac002, or null when AppConfig holds no user. A false value does nothing.
 */
package app.home

import app.privobex.util.AppConfig
import com.wy.gxyibaoapplication.bean.LoginUser
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.bottomView.home.HomeViewModel
import kotlinx.coroutines.flow.FlowCollector

class LoginStateCollector(
    private val homeViewModel: HomeViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            val user: LoginUser? = AppConfig.loginUser
            homeViewModel.loadHomeBalance(user?.aac002)
        }
    }
}
