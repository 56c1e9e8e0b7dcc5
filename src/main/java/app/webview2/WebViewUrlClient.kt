package app.webview2

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.google.accompanist.permissions.MultiplePermissionsState
import com.beltadex.lib_common.util.EventBusEnum
import com.wy.gxyibaoapplication.viewModel.HZActivityViewModel

internal class WebViewUrlClient(
    private val eventBus: MultiplePermissionsState,
    private val backHandler: NavController,
    private val fileCallback: MutableState<ValueCallback<Array<Uri>>?>,
    private val viewModel: HZActivityViewModel,
    private val activity: ComponentActivity,
) : WebViewClient() {
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?,
    ): Boolean {
        // A null request or URL gives the string "null", which is not blank and is therefore
        // handled and consumed below.
        val url1 = request?.url.toString()
        if (url1.isNotBlank()) {
            when {
                url1.startsWith("gxyb://downloadFile") -> run {
                    val str = url1.split("&", limit = 2)
                    var url = ""
                    // A download link with no & carries no file URL, so it is consumed and nothing
                    // happens.
                    if (str.size > 1) {
                        url = str[1]
                        // The first block answers any pending file chooser with null and clears
                        // it; the second block starts the download.
                        checkPermissions(eventBus, EventBusEnum.ZQ_SEND_SNACKBAR_SYSTEM, {
                            fileCallback
                                .readHzFileCallback()
                                ?.onReceiveValue(null)
                            fileCallback.value = null
                        }, {
                            // For X/docs/a.pdf, fileName is a.pdf and path is X/docs/, the URL
                            // with that name removed from its end. A URL ending in / gives an
                            // empty fileName, and path is then the whole URL.
                            val split = url.split("/")
                            if (split.isNotEmpty()) {
                                val fileName = split.last()
                                val path = url.removeSuffix(fileName)
                                viewModel.downloadHelpFile(
                                    activity,
                                    fileName,
                                    url,
                                    path,
                                    "/yiBaoFile/",
                                )
                            }
                        })
                    }
                }

                url1 == "gxyb://goBack" -> {
                    // This pops the navigation back stack, not the WebView history. The result is
                    // ignored, so nothing happens when there is nothing to pop.
                    backHandler.popBackStack()
                }

                // Other web URLs load in this same WebView; other schemes go to the system.
                view != null -> {
                    view.openLink(Uri.parse(url1))
                }
            }
            // Returning true stops the WebView from loading the URL itself. This also applies to a
            // download link without & and to an unmatched URL when view is null.
            return true
        }
        // Only a blank URL reaches here, and the default WebViewClient decides how it loads.
        return super.shouldOverrideUrlLoading(view, request)
    }
}
