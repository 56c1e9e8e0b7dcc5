/*
 * Renders the unlock content and routes its phone callback into a state owned by the caller, so
 * that state follows the entered phone value. It draws no frame or title of its own.
 */
package app.privobex.nav2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel
import app.login2.LoginUnlockAccountContent

class SmsVerifyScreenLambda(
    private val navController: NavHostController,
    private val viewModel: GxybMainViewModel,
    private val phoneState: MutableState<String>
){
    /**
     * Each call makes a fresh callback that writes straight into the injected phoneState, so
     * whoever reads that state recomposes.
     */
    @Composable
    operator fun invoke() {
        LoginUnlockAccountContent(
            navController = navController,
            viewModel = viewModel,
            onPhoneChanged = { phineString ->
                phoneState.value = phineString
            }
        )
    }
}
