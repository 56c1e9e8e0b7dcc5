/*
 * Click handler that ignores clicks arriving too soon after the previous one. Otherwise it
 * launches a coroutine on the picture sheet and opens the system picker for images.
 */
package app.userissue

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.privobex.util.AppUtils

@OptIn(ExperimentalMaterialApi::class)
class PickImageAction(
    private val scope: CoroutineScope,
    private val pickLauncher: ActivityResultLauncher<Intent>,
    private val pictureSheet: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        if (!AppUtils.isFastClick()) {
            // The sheet coroutine, which hides the sheet, runs asynchronously in scope. The picker
            // intent is therefore launched without waiting for it to finish.
            scope.launch(
                block = PictureDialogShowCoroutine(
                    pictureSheet
                )
            )
            val pickIntent = Intent(Intent.ACTION_PICK)
            pickIntent.type = "image/*"
            pickLauncher.launch(pickIntent)
        }
    }
}
