package app.web

import android.annotation.SuppressLint
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController
import app.webview2.ElectronicCertWebViewClient

/**
 * The e-voucher's H5 page at [url]. Its links back into the app (android-app://dzpz.face…) open
 * the app's pages through [ElectronicCertWebViewClient]; Back walks the page history first, then
 * leaves the page (or the activity, from its first page).
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebScreen(url: String, navController: NavHostController, activity: ComponentActivity) {
    val webViewState = remember { mutableStateOf<WebView?>(null) }
    BackHandler {
        val webView = webViewState.value
        if (webView != null && webView.canGoBack()) {
            webView.goBack()
        } else if (!navController.popBackStack()) {
            activity.finish()
        }
    }
    AndroidView(modifier = Modifier.fillMaxSize(), factory = { context ->
        WebView(context).apply {
            webViewClient = ElectronicCertWebViewClient(activity, navController)
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewState.value = this
            loadUrl(url)
        }
    })
}
