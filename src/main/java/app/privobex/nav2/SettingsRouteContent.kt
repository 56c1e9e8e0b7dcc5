/*
 * Hosts AccountSettingScreen inside MainNavContent and lets that screen change the frame's title.
 * The title starts from a fixed string in remembered state. Each onTitleChange call writes that
 * state, which recomposes MainNavContent with the new title.
 */
package app.privobex.nav2

import accountsetting.AccountSettingScreen
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel

@Composable
fun SettingsRouteContent(
    navController: NavHostController,
    activity: ComponentActivity,
    statusBarController: ui.systembar.SystemBars,
    currentTheme: app.theme.ColorScheme,
    viewModel: GxybMainViewModel,
) {
    val titleState = remember { mutableStateOf("设置") }
    // Starts at 0 and survives recomposition; it is shared with the effect below.
    val startTime = remember { mutableStateOf(0L) }
    // Keyed on Unit, so SettingPageEffectLambda is built and applied to this scope once per entry
    // into composition, and the result it returns is what runs on dispose.
    DisposableEffect(Unit) { SettingPageEffectLambda(startTime, activity)(this) }
    MainNavContent(
        navController = navController,
        activity = activity,
        titleName = titleState.value,
        navigator = statusBarController,
        pageState = currentTheme,
    ) {
        AccountSettingScreen(
            navCtrl = navController,
            mainActivity = activity,
            mainVM = viewModel,
            onTitleChange = { titleState.value = it },
        )
    }
}
