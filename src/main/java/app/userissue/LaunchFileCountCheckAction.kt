/*
 * Click action that launches maxFileCountCheckCoroutine on the given scope. This lets the suspend
 * check, which may show the bottom sheet, run from a non-suspending click callback.
 */
package app.userissue

import androidx.compose.runtime.State
import com.wy.gxyibaoapplication.bean.UserIssueFile
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchFileCountCheckAction(
    private val scope: CoroutineScope,
    private val fileList: State<List<UserIssueFile>>,
    private val pageState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        scope.launch { maxFileCountCheckCoroutine(fileList, pageState) }
    }
}
