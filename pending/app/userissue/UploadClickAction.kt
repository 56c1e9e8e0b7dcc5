package app.userissue

import androidx.compose.runtime.State
import app.dialog.DialogHostState
import app.privobex.util.AppUtils
import app.webview2.PermissionRequestHelper
import com.wy.gxyibaoapplication.bean.UserIssueFile
import i0.y2_2
import kotlinx.coroutines.CoroutineScope

class UploadClickAction(
    private val permissionDialogHost: DialogHostState,
    private val scope: CoroutineScope,
    private val fileList: State<List<UserIssueFile>>,
    private val pageState: y2_2,
) : () -> Unit {
    override fun invoke() {
        // Taps arriving within the fast-click window are ignored.
        if (AppUtils.isFastClick()) return
        // The file count check runs only as agreeAction, after the permission check accepts.
        PermissionRequestHelper.checkPermissions(
            dialogHost = permissionDialogHost,
            agreeAction = LaunchFileCountCheckAction(scope, fileList, pageState),
        )
    }
}
