/*
 * Submits an issue with its attached files. It posts a loading-true event on EventBus, compresses
 * the files on the IO dispatcher into a map of request bodies, and sends them with the type and
 * content through the view model's repository. It then posts loading-false. On a "200" code it
 * also shows a success toast and emits true into isLoading. CommitIssueCoroutine runs the same
 * call as a suspend block for callers that launch it.
 */
package app.userissue

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.privobex.util.AppUtils
import app.privobex.util.compressPic
import okhttp3.RequestBody
import com.beltadex.lib_common.bean.EventBusPostData
import com.beltadex.lib_common.util.EventBusEnum
import com.wy.gxyibaoapplication.bean.UserIssueFile
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.userIssue.UserIssueViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

suspend fun commitIssueCoroutine(
    context: Context,
    uploadFileList: List<UserIssueFile>,
    userFeedbackViewModel: UserIssueViewModel,
    issueClassName: String,
    issueContent: String,
) {
    // This is paired with the false event at the end, so listeners see a loading state around the
    // compression and the request.
    EventBus.getDefault().post(EventBusPostData(EventBusEnum.COMPOSE_LOAD_STATE, true))
    val uploadMultipartFiles = withContext(Dispatchers.IO) {
        // The compression runs off the caller's dispatcher. The cast throws ClassCastException if
        // compressPic returns anything other than a HashMap.
        compressPic(uploadFileList, context, 1024) as HashMap<String, RequestBody>
    }
    // The text fields go in a plain map under the keys "type" and "content", sent next to the file
    // parts.
    val map = hashMapOf("type" to issueClassName, "content" to issueContent)
    val baseHttpResponse = userFeedbackViewModel.repository.request({
        commitIssueRequestCoroutine(map, uploadMultipartFiles)
    }, HttpResponseChecker)
    // Only the exact string "200" counts as success; any other code skips both the toast and the
    // isLoading emit.
    if (baseHttpResponse.code == "200") {
        AppUtils.showToast("提交成功")
        // The emit is launched in viewModelScope instead of being awaited here, so the final
        // EventBus post does not wait for it.
        userFeedbackViewModel.viewModelScope.launch { userFeedbackViewModel.isLoading.emit(true) }
    }

    EventBus.getDefault().post(EventBusPostData(EventBusEnum.COMPOSE_LOAD_STATE, false))
}

/** [commitIssueCoroutine] as a coroutine block, for callers that launch it as one. */
class CommitIssueCoroutine(
    private val activity: Context,
    private val fileList: List<UserIssueFile>,
    private val viewModel: UserIssueViewModel,
    private val type: String,
    private val content: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        commitIssueCoroutine(activity, fileList, viewModel, type, content)
    }
}
