/*
 * Route body for gxyb_yb_news. It decodes the YbNewsData argument as JSON with Gson and starts
 * NewPageEffect for bar colors and timing. It then shows ShowDownloadPage with the item's url and
 * title.
 */
package app.privobex.nav2

import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.google.accompanist.systemuicontroller.SystemUiController
import com.google.gson.Gson
import com.wy.gxyibaoapplication.bean.YbNewsData
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel
import app.theme.ColorScheme
import kotlin.jvm.internal.Lambda
import app.webview2.ShowDownloadPage
import ui.composeWith

class YbNewsDetailScreen(
    val navController: NavController,
    val activity: ComponentActivity,
    val viewModel: GxybMainViewModel,
    val systemBars: SystemUiController,
    val colorScheme: () -> ColorScheme
) : Lambda<Unit>(4), Function4<AnimatedVisibilityScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        p1: AnimatedVisibilityScope,
        p2: NavBackStackEntry,
        p3: Composer,
        p4: Int
    ) = composeWith(p3, 0) {
        // A missing argument or JSON that Gson cannot parse yields null instead of throwing. The
        // result is not remembered, so parsing repeats on each recomposition.
        val ybNewsData: YbNewsData? = run {
            val data = p2.arguments?.getString("YbNewsData")
            if (data == null) {
                null
            } else {
                val gson = Gson()
                try {
                    gson.fromJson(data, YbNewsData::class.java)
                } catch (ignored: Exception) {
                    null
                }
            }
        }
        val entryTime = remember { mutableStateOf<Long>(0L) }
        DisposableEffect(Unit, NewPageEffect(systemBars, colorScheme, entryTime, activity))
        // toString on a null item or a null url gives the text "null". So a missing argument
        // passes url "null" and title "null" on to the next step.
        val url = ybNewsData?.url.toString()
        val title = ybNewsData?.title.toString()
        // A title of "null" or "NULL", including the one produced when the title is missing, is
        // shown as empty. The url gets no such mapping.
        ShowDownloadPage(
            url,
            if (title == "null" || title == "NULL") "" else title,
            navController,
            activity,
            viewModel,
        )
    }

}
