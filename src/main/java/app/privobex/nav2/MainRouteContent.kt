/*
 * Composable for the main route that registers a WebViewDisposableEffect keyed on Unit and shows
 * MineScreen in a top-start Box with 10 dp of bottom padding.
 */
package app.privobex.nav2

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.login.MineScreen
import app.theme.ColorScheme
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel
import ui.systembar.SystemBars

@Composable
fun MainRouteContent(
    navigator: SystemBars,
    pageState: MutableState<ColorScheme>,
    navController: NavHostController,
    activity: ComponentActivity,
    viewModel: GxybMainViewModel,
) {
    // Because the key is Unit, the effect is built once with the colour scheme read at first
    // composition, and later changes to pageState do not restart it.
    DisposableEffect(Unit, WebViewDisposableEffect(navigator, pageState.value))

    Box(modifier = Modifier.padding(bottom = 10.dp), contentAlignment = Alignment.TopStart) {
        MineScreen(navController, activity,viewModel)
    }
}
