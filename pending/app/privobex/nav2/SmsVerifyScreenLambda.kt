package app.privobex.nav2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel
import app.login2.LoginScreen

/**
 * Content lambda with no route scope. It keeps phoneState in step with the login screen's phone
 * input.
 */
class SmsVerifyScreenLambda(
    private val navController: NavHostController,
    private val viewModel: GxybMainViewModel,
    private val phoneState: MutableState<String>
): Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(p1: Composer, p2: Int) {
        // Each phone change overwrites phoneState, so every reader of it recomposes.
        LoginScreen(
            navController = navController,
            viewModel = viewModel,
            onPhoneChanged = { phineString ->
                phoneState.value = phineString
            }
        )
    }
}
