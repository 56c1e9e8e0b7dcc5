/*
 * Shows the feedback page: UserIssuePage inside MainNavContent, with a fixed title, the SystemBars
 * object and the current color scheme. On first composition a DisposableEffect stores the entry
 * time in remembered state and returns a FeedbackPageDisposable holding it, which Compose disposes
 * when the page leaves composition.
 */
package app.privobex.nav2

import androidx.activity.ComponentActivity
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import kotlin.jvm.internal.Ref
import ui.systembar.SystemBars
import app.theme.ColorScheme
import app.userissue.UserIssuePage

class FeedbackScreen(
    private val navController: NavHostController,
    private val activity: ComponentActivity,
    private val repository: SystemBars,
    private val pageState: Ref.ObjectRef<ColorScheme>,
    private val scaffoldState: ScaffoldState
) {
    @Composable
    operator fun invoke() {
        val bigPageStartTime = remember { mutableStateOf(0L) }
        // key1 = Unit keeps the effect from restarting on recomposition, so the time is set once
        // each time the page enters composition.
        DisposableEffect(key1 = Unit) {
            bigPageStartTime.value = System.currentTimeMillis()
            FeedbackPageDisposable(
                activity = activity,
                entryTime = bigPageStartTime
            )
        }
        // pageState.element is read when invoke composes; because Ref is a plain holder, changing
        // it does not by itself trigger recomposition.
        MainNavContent(
            navController = navController,
            activity = activity,
            titleName = "我要反馈",
            navigator = repository,
            pageState = pageState.element
        ) {
            UserIssuePage(
                navCtrl = navController,
                scaffoldState = scaffoldState,
                mainActivity = activity
            )
        }
    }
}
