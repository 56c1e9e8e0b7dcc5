/*
 * Renders the news detail destination. It decodes a YbNewsData navigation argument from JSON,
 * starts a timing effect once, and shows NewsDetailContent inside MainNavContent, sharing a title
 * state with the content.
 */
package app.privobex.nav2

import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.google.gson.Gson
import com.google.accompanist.systemuicontroller.SystemUiController
import com.wy.gxyibaoapplication.bean.YbNewsData
import app.theme.ColorScheme

@OptIn(ExperimentalAnimationApi::class)
@Composable
internal fun AnimatedVisibilityScope.NewsDetailRoute(
    entry: NavBackStackEntry,
    navController: NavHostController,
    activity: ComponentActivity,
    shareDialogState: SystemUiController,
    shareInfoRef: ColorScheme?
) {
    // Get parameters from navigation
    val title = remember { mutableStateOf("") }
    // Parsed again on every recomposition because it is not wrapped in remember. A missing
    // argument leaves the value null.
    val ybNewsData = entry.arguments?.getString("YbNewsData")?.let {
        try {
            Gson().fromJson(it, YbNewsData::class.java)
        } catch (e: Exception) {
            // Malformed JSON also ends as null instead of crashing, so the effect and content both
            // receive a nullable ybNewsData.
            null
        }
    }
    val startTime = remember { mutableStateOf(0L) }

    // Keyed on Unit, so the effect runs once when the route enters composition and is disposed
    // when it leaves. The effect object captures the ybNewsData from the first composition.
    DisposableEffect(Unit, NewsDisposableEffect(ybNewsData, startTime, activity))

    // title.value is read here, so the route recomposes whenever the content changes the title.
    MainNavContent(
        navCtrl = navController,
        activity = activity,
        route = title.value,
        systemUiController = shareDialogState,
        colorScheme = shareInfoRef,
        content = {
            NewsDetailContent(navController, ybNewsData, title)()
        }
    )
}
