/*
 * Wraps a Modifier so that a click runs an UploadClickAction built from the permission state,
 * scope, file-list state and sheet state. Unlike the other click modifiers here, it is called
 * through modify rather than invoke. The interaction source is remembered across recompositions,
 * and indication is null, so no ripple shows.
 */
package app.userissue

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.interaction.MutableInteractionSource
import com.google.accompanist.permissions.MultiplePermissionsState
import com.wy.gxyibaoapplication.bean.UserIssueFile
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

class UploadClickModifier(
    private val permissionDialogHost: MultiplePermissionsState,
    private val scope: CoroutineScope,
    private val fileList: State<List<UserIssueFile>>,
    private val pageState: ModalBottomSheetState,
) {
    @Composable
    fun modify(modifier: Modifier): Modifier = modifier.clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = UploadClickAction(permissionDialogHost, scope, fileList, pageState),
    )
}
