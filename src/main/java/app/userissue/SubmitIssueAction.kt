/*
 * Submit handler that rejects content shorter than ten characters by toggling the error flag.
 * Otherwise it starts CommitIssueCoroutine through the view model's launchIO with the current
 * files, tag and text. Clicks that come too quickly after the previous one are dropped first.
 */
package app.userissue

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.userIssue.UserIssueViewModel
import app.privobex.util.AppUtils

class SubmitIssueAction(
    private val viewModel: UserIssueViewModel,
    private val activity: ComponentActivity,
    private val showError: MutableState<Boolean>,
    private val tag: MutableState<Int>,
    private val editContent: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        if (!AppUtils.isFastClick()) {

            val flag: Boolean
            if (editContent.value.length < 10) {
                // The flag is toggled rather than set to true, so every too-short attempt changes
                // its value. A 9-character text flips it, while a 10-character text passes.
                showError.value = !showError.value
                flag = false
            } else {
                flag = true
            }

            if (flag) {
                // All values are read at click time. The tag is sent as its decimal string, so tag
                // 3 becomes "3".
                viewModel.launchIO(
                    block = CommitIssueCoroutine(
                        activity = activity,
                        fileList = viewModel.fileList.value,
                        viewModel = viewModel,
                        tag.value.toString(),
                        editContent.value
                    )
                )
            }
        }
    }
}
