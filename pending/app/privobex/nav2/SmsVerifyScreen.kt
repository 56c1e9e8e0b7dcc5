package app.privobex.nav2

import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.theme.ColorScheme
import com.google.accompanist.systemuicontroller.SystemUiController
import kotlin.jvm.internal.Lambda

class SmsVerifyScreen(
    val navController: NavController,
    val activity: ComponentActivity,
    val systemBars: SystemUiController,
    val colorScheme: () -> ColorScheme
) : Lambda<Unit>(4),
    Function4<AnimatedVisibilityScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        p1: AnimatedVisibilityScope,
        p2: NavBackStackEntry,
        p3: Composer,
        p4: Int
    ) {
        // Remembered so the title survives recomposition, and ExitHandleContent can change it.
        val exitHandle = remember { mutableStateOf("短信验证") }
        // ExitHandleContent wraps the same state in a TitleStateUpdater for FindPasswordContent,
        // so title changes reach TitleBarPage on recomposition.
        TitleBarPage(
            navController,
            activity,
            exitHandle.value,
            systemBars,
            colorScheme(),
            null,
            composableLambda(p3, -819900687, true, ExitHandleContent(navController, exitHandle)),
            p3,
            1572936,
            32
        )
    }

}
