/*
 * Builds the tap modifier for one attachment name in a help entry. A tap asks checkPermissions
 * with the shared storage permission state. Through its continuation, the tap calls the view
 * model's openOrDownload with the activity, the fileName and downloadUrl of it, and the entry's
 * downloadBaseUrl. HelpManagerDetailContent makes one factory per attachment, and
 * GetHelpInfoSuspend sets that base URL by copying guideUrl onto every entry.
 */
package app.helpmanager

import androidx.activity.ComponentActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import app.privobex.util.AppUtils
import app.webview2.checkPermissions
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.wy.gxyibaoapplication.bean.HelpManageBean
import com.wy.gxyibaoapplication.bean.HelpManageDownloadFile
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.helpManager.HelpManagerViewModel

@OptIn(ExperimentalPermissionsApi::class)
class DownloadModifierFactory(
    private val permissionState: MultiplePermissionsState,
    private val viewModel: HelpManagerViewModel,
    private val mainActivity: ComponentActivity,
    private val it: HelpManageDownloadFile,
    private val bean: HelpManageBean
) {

    // Opens or downloads the file once storage permissions are granted, without a ripple
    fun invoke(modifier: Modifier): Modifier {
        return modifier.composed {
            clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                // A tap that AppUtils.isFastClick reports as fast returns here, before any
                // permission check.
                if (AppUtils.isFastClick()) return@clickable
                checkPermissions(
                    permissionState,
                    continueFun = {
                        viewModel.openOrDownload(
                            mainActivity,
                            it.fileName, it.downloadUrl, bean.downloadBaseUrl
                        )
                    })
            }
        }
    }
}
