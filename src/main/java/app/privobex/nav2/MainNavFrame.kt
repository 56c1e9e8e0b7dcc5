package app.privobex.nav2

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.navigation.NavHostController
import app.theme.ColorScheme
import app.webview2.NavBarTitle.showTitleBar
import ui.systembar.SystemBars
import ui.systembar.setNavigationBarColor
import ui.systembar.setStatusBarColor

/**
 * MainNavContent in the form the route bodies call it: the bars take [pageState]'s primary colour
 * through the project's controller, the title bar shows [titleName] and its back arrow pops the
 * page (or closes the activity when nothing is left to pop), then the page's [content].
 */
@Composable
fun MainNavContent(
    navController: NavHostController,
    activity: ComponentActivity,
    titleName: String? = "",
    navigator: SystemBars,
    pageState: ColorScheme,
    content: @Composable () -> Unit
) {
    DisposableEffect(Unit) {
        navigator.setStatusBarColor(pageState.primary.value)
        navigator.setNavigationBarColor(pageState.primary.value)
        onDispose {}
    }
    Column {
        showTitleBar(navController, titleName.toString(), null, {
            if (!navController.popBackStack())
                activity.finish()
        })
        content()
    }
}
