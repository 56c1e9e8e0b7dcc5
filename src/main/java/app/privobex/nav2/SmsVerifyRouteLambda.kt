/*
 * Takes the system UI controller directly and wraps it in SystemUiBars for the frame. The color
 * scheme comes from a function called on each composition of invoke, so a new scheme shows
 * whenever this route recomposes.
 */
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
import ui.systembar.SystemUiBars
import com.google.accompanist.systemuicontroller.SystemUiController
import app.theme.ColorScheme
import app.login2.LoginUnlockAccountContent
import kotlin.jvm.internal.Ref

/**
 * Route content for SMS verification. The frame's title follows the phone value reported by
 * the unlock page.
 */
class SmsVerifyRouteLambda(
    private val navController: NavHostController,
    private val activity: ComponentActivity,
    private val launcher: SystemUiController,
    private val state: () -> ColorScheme,
    private val viewModel: GxybMainViewModel
){
    /**
     * phoneState is local to this composable, so each callback from the unlock content recomposes
     * the frame with the new title.
     */
    @Composable
    operator fun invoke(p1: AnimatedVisibilityScope, p2: NavBackStackEntry) {
        // Holds the placeholder title until the first callback. It is remembered without keys, so
        // it survives recomposition but resets when the route leaves composition.
        val phoneState = remember { mutableStateOf("短信验证") }

        // SystemUiBars(launcher) is not remembered, so each recomposition creates a new wrapper
        // around the same controller.
        MainNavContent(
            navController = navController,
            activity = activity,
            titleName = phoneState.value,
            navigator = SystemUiBars(launcher),
            pageState = state(),
            content = {
                LoginUnlockAccountContent(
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
