/*
 * This composable only forwards every argument, in the same order, to showPhotoSourceSheet. Those
 * arguments are the sheet state, a gallery launcher, a camera launcher, a callback for the picked
 * Uri and a callback for the permission result.
 */
package app.webview2

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import android.content.Intent
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

/**
 * 显示选择图片信息
 */
@Composable
fun LoadHtmlViewLambda(
    activity: ComponentActivity,
    scope: CoroutineScope,
    state: ModalBottomSheetState,
    onResult: (Uri) -> Unit,
    onResultPermission: (Boolean) -> Unit,
    launcher: ActivityResultLauncher<Intent>,
    cameraLauncher: ActivityResultLauncher<Uri>
) {
    showPhotoSourceSheet(
        activity,
        scope,
        state,
        onResult,
        onResultPermission,
        launcher,
        cameraLauncher
    )
}
