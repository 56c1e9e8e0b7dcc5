/*
 * Captures everything imageSourceButtons needs: the hosting activity, the scope, the sheet, the
 * Uri callback and two result launchers. The buttons can then be drawn later by invoking this
 * object inside composition. One launcher takes an Intent and the other a Uri.
 */
package app.userissue

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import android.content.Intent
import android.net.Uri
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
class PicturePickerWrapper(
    private val activity: ComponentActivity,
    private val scope: CoroutineScope,
    private val pictureSheet: ModalBottomSheetState,
    private val onUriResult: (Uri) -> Unit,
    private val intentLauncher: ActivityResultLauncher<Intent>,
    private val uriLauncher: ActivityResultLauncher<Uri>,
) {
    @Composable
    operator fun invoke() {
        // Arguments are forwarded unchanged, and this class adds no state or logic of its own.
        imageSourceButtons(
            activity,
            scope,
            pictureSheet,
            onUriResult,
            intentLauncher,
            uriLauncher
        )
    }
}
