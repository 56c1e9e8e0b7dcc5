/*
 * Splits a help file URL into its file name and base URL, then asks the view model to open the
 * file under the help file folder.
 */
package app.webview2

import androidx.activity.ComponentActivity
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel

class HelpFileDownloadAction(
    val url: String,
    val viewModel: GxybMainViewModel,
    val activity: ComponentActivity
) : () -> Unit {
    override fun invoke() {
        //帮助文件下载
        val list = url.split("/")
        if (list.isNotEmpty()) {
            // For files/doc/guide.pdf the name is guide.pdf and the base is files/doc/.
            val fileName2 = list[list.size - 1]
            val baseUrl = url.removeSuffix(fileName2)
            viewModel.openFileByQbSdk(
                activity,
                fileName2,
                url,
                baseUrl,
                "/helpFile/"
            )
        }
    }
}
