/*
 * Click action for the upload button. A rapid repeat click is ignored. Otherwise checkPermissions
 * is called with the permission state, and a LaunchFileCountCheckAction is handed over as
 * continueFun. That action carries the file-count check and the sheet opening.
 */
package app.userissue

import androidx.compose.runtime.State
import com.google.accompanist.permissions.MultiplePermissionsState
import app.privobex.util.AppUtils
import app.webview2.checkPermissions
import com.wy.gxyibaoapplication.bean.UserIssueFile
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

class UploadClickAction(
    private val permissionDialogHost: MultiplePermissionsState,
    private val scope: CoroutineScope,
    private val fileList: State<List<UserIssueFile>>,
    private val pageState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        if (AppUtils.isFastClick()) return
        checkPermissions(
            permissionDialogHost,
            continueFun = LaunchFileCountCheckAction(scope, fileList, pageState),
        )
    }
}
