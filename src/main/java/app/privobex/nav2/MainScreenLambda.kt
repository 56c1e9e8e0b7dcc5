/*
 * Supplies the content of the QR share route. A remembered long state, the system bars and the
 * current color scheme go to a disposable effect that is keyed on Unit. The screen itself renders
 * with the nav controller, view model and activity.
 */
package app.privobex.nav2

import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel
import ui.systembar.SystemBars
import app.theme.ColorScheme
import qrshare.QrShareScreen
import kotlin.jvm.internal.Ref

class MainScreenLambda(
    private val navController: NavHostController,
    private val viewModel: GxybMainViewModel,
    private val activity: ComponentActivity,
    private val launcher: SystemBars,
    private val state: Ref.ObjectRef<ColorScheme>
) {
    @Composable
    operator fun invoke(p1: AnimatedVisibilityScope, p2: NavBackStackEntry) {
        // Starts at zero and is remembered, so the effect keeps working with the same holder
        // across recompositions.
        val shareDialogState = remember { mutableStateOf(0L) }

        // state.element is read when the effect is created. Because the key is Unit, the effect
        // never restarts, so a scheme assigned later never reaches it.
        DisposableEffect(Unit, ShareQrCodeEffect(launcher, state.element, shareDialogState, activity))

        QrShareScreen(
            navCtrl = navController,
            mainVM = viewModel,
            mainActivity = activity
        )
    }
}
