/*
 * A click action that does nothing if AppUtils reports a fast repeat click. Otherwise it reports
 * true, hides the bottom sheet in a coroutine and opens the system image picker through the
 * launcher.
 */
package app.webview2

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.privobex.util.AppUtils

class PickImageAction(
    private val scope: CoroutineScope,
    private val launcher: ActivityResultLauncher<Intent>,
    private val onResult: (Boolean) -> Unit,
    private val state: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        if (!AppUtils.isFastClick()) {
            // The sheet is hidden inside the coroutine, so this call does not wait for the hide
            // before launching the picker.
            scope.launch {
                showPictureDialogSuspend(onResult, state)
            }
            val intent = Intent(Intent.ACTION_PICK)
            intent.type = "image/*"
            launcher.launch(intent)
        }
    }
}
