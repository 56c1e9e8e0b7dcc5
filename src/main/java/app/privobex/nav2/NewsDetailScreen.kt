/*
 * Parses a YbNewsData object from JSON in the back-stack entry's arguments and passes its url to
 * ShowDownloadPage together with the nav controller, activity and view model. A DisposableEffect
 * that runs once builds a DigitalImageEffect from the activity, a remembered start-time state, the
 * SystemBars object and a lambda that reads the shared color scheme, then invokes it with the
 * effect scope.
 */
package app.privobex.nav2

import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.google.gson.Gson
import com.wy.gxyibaoapplication.bean.YbNewsData
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel
import kotlin.jvm.internal.Ref
import ui.systembar.SystemBars
import app.theme.ColorScheme
import app.webview2.ShowDownloadPage

// News detail page: reads the YbNewsData navigation argument and opens its url

class NewsDetailScreen(
    private val navController: NavController,
    private val activity: ComponentActivity,
    private val viewModel: GxybMainViewModel,
    private val repository: SystemBars,
    private val pageState: Ref.ObjectRef<ColorScheme>
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope, entry: NavBackStackEntry) {
        val bigPageStartTime = remember { mutableStateOf(0L) }
        DisposableEffect(key1 = Unit) {
            // colorScheme is passed as a lambda, so the effect sees pageState.element as it is
            // when it calls the lambda, not as it was at composition.
            DigitalImageEffect(
                activity = activity,
                entryTime = bigPageStartTime,
                systemBars = repository, colorScheme = { pageState.element }
            )(this)
        }
        // The key matches the {YbNewsData} placeholder in the news release deep-link pattern.
        val newsJson = entry.arguments?.getString("YbNewsData")
        // Parsing runs again on each recomposition; malformed JSON gives null instead of throwing.
        val newsData =
            newsJson?.let {
                try {
                    Gson().fromJson(it, YbNewsData::class.java)
                } catch (e: Exception) {
                    null
                }
            }
        // With no argument, bad JSON or a null url field, toString() on null passes the literal
        // string "null" as the url.
        ShowDownloadPage(newsData?.url.toString(), navController, activity, viewModel)
    }
}
