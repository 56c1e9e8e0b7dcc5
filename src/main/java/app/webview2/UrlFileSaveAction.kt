/*
 * Splits a download URL into its last path segment and the prefix before that segment. It then
 * passes both, the full URL and the folder "/yiBaoFile/" to the view model's openFileByQbSdk.
 */
package app.webview2

import androidx.activity.ComponentActivity
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel

class UrlFileSaveAction(
    private val httpUrl: String,
    private val viewModel: GxybMainViewModel,
    private val activity: ComponentActivity
) : () -> Unit {
    override fun invoke() {
        val lastIndex = httpUrl.split("/")
        if (lastIndex.isNotEmpty()) {
            val fileName = lastIndex[lastIndex.size - 1]
            val baseUrl = httpUrl.removeSuffix(fileName)
            LogUtils.d("basessUrl=$baseUrl  fileName=$fileName")
            viewModel.openFileByQbSdk(
                activity,
                fileName,
                httpUrl,
                baseUrl,
                "/yiBaoFile/"
            )
        }
    }
}
