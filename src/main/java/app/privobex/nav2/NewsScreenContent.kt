/*
 * Opens a web page for a news item whose fields arrive as a JSON string in the YbNewsData
 * back-stack argument. The string is parsed with Gson. When the screen enters composition, the
 * status and navigation bars are set to the theme's primary color. The item's url and title then
 * go to ShowUploadWebPage, along with the navigation controller, activity and view model.
 */
package app.privobex.nav2

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.theme.ColorScheme
import app.webview2.ShowUploadWebPage
import com.google.gson.Gson
import com.wy.gxyibaoapplication.bean.YbNewsData
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel
import ui.systembar.SystemBars
import ui.systembar.setNavigationBarColor
import ui.systembar.setNavigationBarColorDefault
import ui.systembar.setStatusBarColor

@Composable
fun NewsScreenContent(
    appNavController: NavController,
    activity: ComponentActivity,
    viewModel: GxybMainViewModel,
    systemBars: SystemBars,
    colorScheme: ColorScheme,
    entry: NavBackStackEntry
) {
    // A missing argument and JSON that Gson rejects both give null, so every later read of data
    // goes through safe calls.
    val data = entry.arguments?.getString("YbNewsData")?.let {
        try {
            Gson().fromJson(it, YbNewsData::class.java)
        } catch (e: Exception) {
            null
        }
    }
    val enteredAt = remember { mutableStateOf(0L) }
    DisposableEffect(Unit) {
        systemBars.setStatusBarColor(colorScheme.primary.value)
        systemBars.setNavigationBarColorDefault(colorScheme.primary.value)
        systemBars.setNavigationBarColor(colorScheme.primary.value)
        // Records the time the screen was entered, which the dispose block reads back.
        enteredAt.value = System.currentTimeMillis()
        onDispose {
            val eventId = data?.menuBean?.eventId
            if (!eventId.isNullOrBlank()) {
                val enName = data?.menuBean?.eventId.toString()
                val startedAt = enteredAt.value
            }
        }
    }
    val url = data?.url.toString()
    // A null title becomes the text null through toString, which is shown as an empty title below,
    // as is the uppercase NULL.
    val titleValue = data?.title.toString()
    ShowUploadWebPage(
        url = url,
        title = if (titleValue == "null" || titleValue == "NULL") "" else titleValue,
        navController = appNavController,
        activity = activity,
        viewModel = viewModel
    )
}
