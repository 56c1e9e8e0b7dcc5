package app.helpmanager

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import callback.DownloadCallBack
import com.wy.gxyibaoapplication.bean.HelpManageBean
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.helpManager.HelpManagerViewModel

@Composable
fun HelpManagerDetailWrapper(
    activity: ComponentActivity,
    i: Int,
    bean: HelpManageBean?,
    viewModel: HelpManagerViewModel,
    callBack: DownloadCallBack
) {
    // i, bean and viewModel are passed by position, so they must follow HelpManagerItem's
    // parameter order after activity.
    HelpManagerItem(
        activity = activity,
        i,
        bean,
        viewModel,
        callBack = callBack
    )
}
