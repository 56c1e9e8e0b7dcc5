/*
 * Saves a data:image URL. The base64 payload and a new path in the external cache image folder are
 * handed to SaveImageCoroutine through the view model's IO launcher.
 */
package app.webview2

import androidx.activity.ComponentActivity
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel
import app.privobex.nav2.SaveImageCoroutine
import java.io.File

class SaveBase64ImageAction(val url: String, val activity: ComponentActivity,val viewModel: GxybMainViewModel) : () -> Unit {
    override fun invoke() {
        if (url.startsWith("data:image")) {
            val list = url.split("base64,")
            val activity2 = activity
            // data:image/png;base64,QUJD splits into two parts; a missing or repeated marker gives
            // another count, and then nothing is saved.
            if (list.size == 2) {
                val path1 = activity2.externalCacheDir.toString() + "/image";
                val file = File(path1)
                if (!file.exists()) {
                    file.mkdirs()
                }
                // The name is the current time in milliseconds plus .jpeg, whatever the image
                // type.
                val name = System.currentTimeMillis().toString() + ".jpeg"
                val path2 = path1 + "/" + name
                val base64Str = list[1]
                viewModel.launchIO { SaveImageCoroutine(
                    viewModel,
                    base64Str,
                    path2,
                    activity2,
                    "数字影像分享二维码",
                    name
                ) }
            }
        }
    }
}
