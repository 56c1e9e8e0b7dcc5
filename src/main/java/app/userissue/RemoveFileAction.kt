/*
 * Click action that removes one attached file by launching removeFileCoroutine in the view model's
 * viewModelScope. The removal is therefore tied to the view model's lifetime rather than to the
 * composition that handled the click.
 */
package app.userissue

import androidx.lifecycle.viewModelScope
import com.wy.gxyibaoapplication.bean.UserIssueFile
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.userIssue.UserIssueViewModel
import kotlinx.coroutines.launch

class RemoveFileAction(
    private val userFeedbackViewModel: UserIssueViewModel,
    private val index: Int,
    private val fileTemp: UserIssueFile,
) : () -> Unit {
    override fun invoke() {
        userFeedbackViewModel.viewModelScope.launch {
            removeFileCoroutine(index, fileTemp, userFeedbackViewModel)
        }
    }
}
