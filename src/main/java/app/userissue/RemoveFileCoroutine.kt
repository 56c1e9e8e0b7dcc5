/*
 * Removes fileTemp from the view model's fileList by copying the current list, removing it from
 * the copy and emitting the copy as the new value.
 */
package app.userissue

import com.wy.gxyibaoapplication.bean.UserIssueFile
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.userIssue.UserIssueViewModel

suspend fun removeFileCoroutine(
    index: Int,
    fileTemp: UserIssueFile,
    userFeedbackViewModel: UserIssueViewModel
) {
    val uri = fileTemp.uri
    val message = "index=$index  uri=${uri?.path}"
    val toMutableList = userFeedbackViewModel.fileList.value.toMutableList()
    // remove drops only the first element equal to fileTemp; if nothing matches, the emitted list
    // has the same contents as before.
    toMutableList.remove(fileTemp)
    userFeedbackViewModel.fileList.emit(toMutableList)
}
