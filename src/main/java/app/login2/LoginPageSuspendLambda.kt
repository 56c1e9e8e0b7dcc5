/*
 * Collects the remember-login flow. Each time it emits true, AppConfig.loginUser is saved to MMKV
 * as JSON, auto login is switched on, the user is published to the main view model and the login
 * screen is popped.
 */
package app.login2

import app.privobex.util.AppConfig
import com.google.gson.Gson
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.login.LoginViewModel
import androidx.navigation.NavController

class LoginPageSuspendLambda(
    private val viewModel: LoginViewModel,
    private val mainViewModel: GxybMainViewModel,
    private val navigator: NavController,
) {
    /**
     * Suspends for as long as the flow is collected and returns only when the flow completes.
     */
    suspend fun invokeLambda() {
        viewModel.rememberLoginState.collect { rememberLogin ->
            if (rememberLogin) {
                // AppConfig.loginUser!! throws unless a logged-in user was set before true was
                // emitted.
                viewModel.mmkv.putString("lastUserInfo", Gson().toJson(AppConfig.loginUser!!))
                viewModel.mmkv.putBoolean("userInfo_auto_login", true)
                mainViewModel.loginUserState.emit(AppConfig.loginUser)
                navigator.popBackStack()
            }
        }
    }
}
