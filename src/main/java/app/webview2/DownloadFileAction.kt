/*
 * Passes a URL's file name and folder prefix to the view model's downloadHelpFile.
 */
package app.webview2

import androidx.activity.ComponentActivity
import com.wy.gxyibaoapplication.viewModel.HZActivityViewModel

class DownloadFileAction(
    private val url: String,
    private val viewModel: HZActivityViewModel,
    private val activity: ComponentActivity
) : () -> Unit {
    override fun invoke() {
        val fileName = url.split("/").takeIf { it.isNotEmpty() }?.last() ?: return
        val fileDir = url.removeSuffix(fileName)
        viewModel.downloadHelpFile(
            activity,
            fileName,
            url,
            fileDir,
            "/yiBaoFile/"
        )
    }
}
