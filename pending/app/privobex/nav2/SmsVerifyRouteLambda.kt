package app.privobex.nav2

import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel
import ui.systembar.SystemBars
import app.theme.ColorScheme
import app.login2.LoginScreen
import kotlin.jvm.internal.Ref

/**
 * Route content for SMS verification. The frame's title follows the phone value reported by
 * LoginScreen.
 */
class SmsVerifyRouteLambda(
    private val navController: NavHostController,
    private val activity: ComponentActivity,
    private val launcher: SystemBars,
    private val state: Ref.ObjectRef<ColorScheme>,
    private val viewModel: GxybMainViewModel
): Function4<AnimatedVisibilityScope, NavBackStackEntry, Composer, Int, Unit> {
    @Composable
    override fun invoke(p1: AnimatedVisibilityScope, p2: NavBackStackEntry, p3: Composer, p4: Int) {
        // Starts with fixed title text. It is remembered across recompositions but reset when the
        // route is left and re-entered.
        val phoneState = remember { mutableStateOf("短信验证") }

        MainNavContent(
            navController = navController,
            activity = activity,
            title = phoneState.value,
            launcher = launcher,
            colorScheme = state.element,
            floatingSecondaryContent = {
                LoginScreen(
                    navController = navController,
                    viewModel = viewModel,
                    onPhoneChanged = { phineString ->
                        phoneState.value = phineString
                    }
                )
            }
        )
    }
}
