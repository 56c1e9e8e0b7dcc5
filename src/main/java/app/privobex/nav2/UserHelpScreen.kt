/*
 * Route body for gxyb_user_help. It records the entry time through UsageHelpEffect and shows
 * MainNavContent with a fixed title, raw system bars and MainNewsContent as content.
 */
package app.privobex.nav2

import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.currentComposer
import ui.composeWith
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.google.accompanist.systemuicontroller.SystemUiController
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel
import app.theme.ColorScheme
import kotlin.jvm.internal.Lambda

class UserHelpScreen(
    val navController: NavHostController,
    val activity: ComponentActivity,
    val systemBars: SystemUiController,
    val colorScheme: () -> ColorScheme,
    val state: ScaffoldState,
    val viewModel: GxybMainViewModel,
    val changed: Int,
) : Lambda<Unit>(4),
    Function4<AnimatedVisibilityScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        p1: AnimatedVisibilityScope,
        p2: NavBackStackEntry,
        p3: Composer,
        p4: Int
    ) = composeWith(p3, 0) {
        // Starts at 0 and is overwritten when the effect runs, before any dispose can read it.
        val entryTime = remember { mutableStateOf<Long>(0L) }
        // Keyed on Unit, so the effect runs once when the route enters composition, and its result
        // is disposed when the route leaves.
        DisposableEffect(Unit, UsageHelpEffect(entryTime, activity))
        // The null and the trailing lambda fill MainNavContent's remaining parameters. The content
        // passes changed 0, so MainNewsContent never skips.
        MainNavContent(
            navController,
            activity,
            "使用帮助",
            systemBars,
            colorScheme(),
            null,
            { MainNewsContent(navController, state, viewModel, changed).invoke(currentComposer, 0) },
        )

    }
}
