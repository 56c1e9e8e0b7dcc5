/*
 * Renders the home route. On entering composition it sets the status and navigation bars to the
 * theme's primary colour. It then shows MoreServicePage in a Box with 50 dp of bottom padding,
 * passing along the nav controller and view model.
 */
package app.privobex.nav2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.moreservice.MoreServicePage
import ui.systembar.setNavigationBarColor
import ui.systembar.setNavigationBarColorDefault
import ui.systembar.setStatusBarColor
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel

@Composable
fun HomeRouteContent(
    statusBarController: ui.systembar.SystemBars,
    currentTheme: app.theme.ColorScheme,
    navController: NavController,
    viewModel: GxybMainViewModel,
) {
    // Keyed on Unit, so the bar colours are set once each time this route enters composition, not
    // on every recomposition; onDispose restores nothing, so the colours stay until another screen
    // changes them.
    DisposableEffect(Unit) {
        statusBarController.setStatusBarColor(currentTheme.primary.value)
        statusBarController.setNavigationBarColorDefault(currentTheme.primary.value)
        statusBarController.setNavigationBarColor(currentTheme.primary.value)
        onDispose { }
    }
    Box(
        modifier = Modifier.padding(bottom = 50.dp),
    ) { MoreServicePage(navController, viewModel) }
}
