/*
 * Builds the home page as one column: a clickable top bar holding the login user card, an elevated
 * white card with the home summary, the shortcut row, then the lower home content. HomePageContent
 * does no composing itself; it captures its arguments and returns a composable lambda that runs
 * only when the caller invokes it. HomeShortcutRow is an ordinary composable that lays out three
 * icon-and-label entries. Each entry gets its own action, and two of those actions are given
 * remembered multi-permission states.
 */
package app.home

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavController
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.beltadex.guigangyibao.R
import com.wy.gxyibaoapplication.bean.LoginUser
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.bottomView.home.HomeViewModel
import kotlin.jvm.internal.Ref
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import app.home.HomeScreenContent as HomeCardContent
import app.home.IconLabelButton as HomeShortcutItem
import app.home.ScanQrEventHandler as ScanAction
import app.home.LocationRequestAction as MedicalPayAction
import app.home.BigHomeNavigation as LargeFontAction

/**
 * Returns a lambda that captures the navigator, both view models, the activity and the login user
 * reference, so each composition reads whatever the reference holds at that moment.
 */
@OptIn(ExperimentalPermissionsApi::class)
internal fun HomePageContent(
    navigator: NavController,
    homeViewModel: HomeViewModel,
    mainViewModel: GxybMainViewModel,
    activity: ComponentActivity,
    loginUserState: Ref.ObjectRef<State<LoginUser?>>,
): @Composable () -> Unit = {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 16.dp)) {
        // 顶部栏
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .composed(factory = HomeTopBarModifier(mainViewModel, activity))
        ) {
            // Passes this ConstraintLayout scope, an empty callback and the Ref's current State,
            // then invokes the returned content at once.
            LoginUserCardContent(this, {}, loginUserState.element)()
        }
        // Only the bottom corners are rounded (10dp), with an opaque white background and 4dp
        // elevation.
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(0.dp, 0.dp, 10.dp, 10.dp),
            backgroundColor = Color(0xFFFFFFFF),
            elevation = 4.dp
        ) {
            HomeCardContent(homeViewModel)
        }
        HomeShortcutRow(navigator, activity)
        // The returned content is invoked immediately, with 0 as the third argument.
        HomeScreenContent2(navigator, homeViewModel, 0)()
    }
}

/** The shortcut row under the home's balance card (HomePageContent and MainScreen show it). */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun HomeShortcutRow(navigator: NavController, activity: ComponentActivity) {
    // 快捷入口：扫一扫、医保支付、大字版
    Row(
        modifier = Modifier.fillMaxWidth().padding(15.dp),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Remembered across recompositions; it covers both storage permissions plus the camera,
        // and only the scan entry receives it.
        val storagePermissionsState = rememberMultiplePermissionsState(
            listOf(
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.CAMERA"
            )
        )
        // The location set also includes both storage permissions; only the payment entry receives
        // it.
        val locationPermissionsState = rememberMultiplePermissionsState(
            listOf(
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"
            )
        )
        // Entries appear in this order (scan, payment, large font), evenly spaced by SpaceAround.
        HomeShortcutItem(
            painterResource(R.mipmap.icon_home_scan),
            "扫一扫",
            ScanAction(activity, storagePermissionsState)
        )
        // Remembered and keyed on the permission state, so the same action instance is kept until
        // that state object changes; the scan and large-font actions are rebuilt on every
        // recomposition.
        HomeShortcutItem(
            painterResource(R.mipmap.icon_home_ybcode),
            "医保支付",
            remember(locationPermissionsState) { MedicalPayAction(locationPermissionsState) }
        )
        HomeShortcutItem(
            painterResource(R.mipmap.icon_home_bighome),
            "大字版",
            LargeFontAction(navigator)
        )
    }
}
