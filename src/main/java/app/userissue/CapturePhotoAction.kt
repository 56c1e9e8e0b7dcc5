/*
 * Click handler that starts a camera capture into a JPEG named from the current time, under an
 * "image" folder in the app's external cache. Each call launches PictureDialogHideCoroutine on the
 * scope with the sheet state. If external storage is mounted, it then builds the target Uri,
 * passes it to onImageReady, and only after that launches the capture contract with it. Otherwise
 * it shows a toast about the SD card.
 */
package app.userissue

import android.net.Uri
import android.os.Environment
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import app.privobex.util.AppUtils
import androidx.compose.material.ModalBottomSheetState
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CapturePhotoAction(
    private val scope: CoroutineScope,
    private val activity: ComponentActivity,
    private val onImageReady: (Uri) -> Unit,
    private val captureLauncher: ActivityResultLauncher<Uri>,
    private val pageState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        // A rapid repeat click returns here, before the dialog-hide coroutine is launched or a
        // capture starts.
        if (AppUtils.isFastClick()) return
        scope.launch(block = PictureDialogHideCoroutine(pageState))
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            val folder = "${activity.externalCacheDir!!}/image"
            val dirFile = File(folder)
            // mkdirs also creates any missing parent folders, so the folder exists before the
            // camera writes into it.
            if (!dirFile.exists()) dirFile.mkdirs()
            val fileName = "$folder/${AppUtils.formatNow("yyyy-MM-dd HH:mm:ss")}.jpg"
            val imageUri = AppUtils.getFileUri(activity, fileName)
            // The caller receives the Uri before the capture launches, so it already holds the
            // target by the time a result arrives.
            onImageReady(imageUri)
            captureLauncher.launch(imageUri)
        } else {
            AppUtils.showToast("请确认已经插入SD卡")
        }
    }
}
