/*
 * Composes the home page: MainScreen inside a Box with 50 dp of bottom padding, plus a
 * DisposableEffect that runs once and is built by HomeDisposableEffect from the SystemBars object,
 * the shared color-scheme Ref, a remembered start-time state and the activity.
 */
package app.privobex.nav2

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel
import app.home.MainScreen
import kotlin.jvm.internal.Ref
import ui.systembar.SystemBars
import app.theme.ColorScheme

class HomeScreen(
    private val repository: SystemBars,
    private val pageState: Ref.ObjectRef<ColorScheme>,
    private val activity: ComponentActivity,
    private val navController: NavController,
    private val scaffoldState: ScaffoldState,
    private val viewModel: GxybMainViewModel
) {
    @Composable
    operator fun invoke() {
        val bigPageStartTime = remember { mutableStateOf(0L) }
        DisposableEffect(key1 = Unit) {
            // HomeDisposableEffect is constructed and then invoked with the DisposableEffectScope;
            // what it returns is the result disposed when the page leaves composition. Unlike the
            // feedback and insurance screens, the start time is not set here, so it stays 0 unless
            // HomeDisposableEffect writes it.
            HomeDisposableEffect(
                repository, pageState,
                bigPageStartTime, activity
            )(this)
        }
        // The 50 dp bottom padding shrinks the area MainScreen gets; removing it lets that content
        // reach the bottom edge.
        Box(modifier = Modifier.padding(bottom = 50.dp)) {
            MainScreen(
                navCtrl = navController,
                scaffoldState = scaffoldState,
                mainVM = viewModel,
                mainActivity = activity
            )
        }
    }
}
