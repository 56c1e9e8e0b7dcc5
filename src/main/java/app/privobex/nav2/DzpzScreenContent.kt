/*
 * Sets up the screen through ZoneDisposableEffect, then shows PelbeVikPage in a box with 50 dp of
 * bottom padding. The navigation controller, activity and view model are passed straight through.
 */
package app.privobex.nav2

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.theme.ColorScheme
import kotlin.jvm.internal.Ref
import app.pelbevik.PelbeVikPage
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel
import ui.systembar.SystemBars

@Composable
fun DzpzScreenContent(
    systemBars: SystemBars,
    colorScheme: ColorScheme,
    activity: ComponentActivity,
    appNavController: NavController,
    viewModel: GxybMainViewModel
) {
    val enteredAt = remember { mutableStateOf(0L) }
    // Keyed on Unit, so the effect runs once when the screen enters composition, and its dispose
    // runs once when the screen leaves. ZoneDisposableEffect returns a function, which is applied
    // to this DisposableEffectScope. The color scheme is wrapped in a Ref.ObjectRef holder.
    DisposableEffect(Unit) { ZoneDisposableEffect(
        tracker = systemBars,
        zoneState = Ref.ObjectRef<ColorScheme?>().also { it.element = colorScheme },
        enterTime = enteredAt,
        activity = activity
    )(this) }
    Box(
        modifier = Modifier.padding(bottom = 50.dp),
        contentAlignment = Alignment.TopStart
    ) {
        PelbeVikPage(appNavController, activity, viewModel)
    }
}
