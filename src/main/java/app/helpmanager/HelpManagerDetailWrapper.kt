/*
 * Composable that passes the activity, index, nullable bean, view model and permissions state
 * unchanged to HelpManagerItem, as its mainActivity and permissionState arguments.
 */
package app.helpmanager

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import com.google.accompanist.permissions.MultiplePermissionsState
import com.wy.gxyibaoapplication.bean.HelpManageBean
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.helpManager.HelpManagerViewModel

/**
 * The opt-in is needed because MultiplePermissionsState belongs to Accompanist's experimental
 * permissions API.
 */
@OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)
@Composable
fun HelpManagerDetailWrapper(
    activity: ComponentActivity,
    i: Int,
    bean: HelpManageBean?,
    viewModel: HelpManagerViewModel,
    permissionsState: MultiplePermissionsState
) {
    HelpManagerItem(
        mainActivity = activity,
        i,
        bean,
        viewModel,
        permissionState = permissionsState
    )
}
