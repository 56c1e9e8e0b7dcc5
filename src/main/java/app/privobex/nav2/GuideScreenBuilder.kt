/*
 * Builds the guide destination's composable. A remembered time state, starting at 0, is shared
 * with GuideDisposableEffect, which receives the system bars and the color scheme holder. The
 * screen body is placed inside TopBarScaffold with a fixed title.
 */
package app.privobex.nav2

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.theme.ColorScheme
import kotlin.jvm.internal.Ref
import ui.systembar.SystemBars

internal class GuideScreenBuilder(
    private val navController: NavHostController,
    private val activity: ComponentActivity,
    private val systemBars: SystemBars,
    private val colorScheme: Ref.ObjectRef<ColorScheme>,
) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        val startTimeState = remember { mutableStateOf(0L) }
        // Keyed on Unit, so the effect runs once when the entry enters composition, and its result
        // is disposed when the entry leaves.
        DisposableEffect(Unit) {
            GuideDisposableEffect(systemBars, colorScheme, startTimeState, activity).invoke(this)
        }
        TopBarScaffold(navController, activity, "办事指南") {
            // The content class is built and then invoked at once inside the scaffold's slot.
            GuideScreenContent(navController = navController, activity = activity)()
        }
    }
}
