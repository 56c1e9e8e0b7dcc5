/*
 * Opens the bottom sheet only while fewer than five files are attached. With 4 files, show() runs;
 * with 5 or more, a limit toast is shown instead.
 */
package app.userissue

import androidx.compose.runtime.State
import app.privobex.util.AppUtils
import com.wy.gxyibaoapplication.bean.UserIssueFile
import androidx.compose.material.ModalBottomSheetState

suspend fun maxFileCountCheckCoroutine(
    fileList: State<List<UserIssueFile>>,
    pageState: ModalBottomSheetState
) {
    if (fileList.value.size < 5) {
        pageState.show()
    } else {
        AppUtils.showToast("已达数量上限")
    }
}
