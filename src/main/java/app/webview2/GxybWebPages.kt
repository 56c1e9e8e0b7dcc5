package app.webview2

import android.Manifest
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavController
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel

/**
 * An H5 page of the main app (menus, banners, registration): its file chooser offers the gallery
 * or the camera, `gxyb://goBack` pops, `gxyb://downloadFile&<url>` and the page's downloads save
 * the file (after the permission step) and open it. The title bar shows [title] until the page
 * reports its own. Back closes the sheet, then walks the page history, then pops.
 */
@Composable
fun ShowUploadWebPage(
    url: String,
    title: String,
    navController: NavController,
    activity: ComponentActivity,
    viewModel: GxybMainViewModel
) {
    val permissions = rememberMultiplePermissionsState(
        listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
    )
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val fileCallback = remember { mutableStateOf<ValueCallback<Array<Uri>>?>(null) }
    val pageTitle = remember { mutableStateOf(title) }
    val webView = remember { mutableStateOf<WebView?>(null) }
    val back = remember { BackPressHandler(sheetState, scope, navController, activity, fileCallback, webView) }
    BackHandler(onBack = back)
    WebFileChooserSheet(activity, scope, sheetState, fileCallback) {
        Column {
            NavBarTitle.showTitleBar(navController, pageTitle.value, leftClick = back)
            AndroidView(
                modifier = Modifier.fillMaxSize(),
                factory = { context ->
                    WebViewFactory2(permissions, navController, fileCallback, viewModel, activity, scope, sheetState, pageTitle, webView)(context) as WebView
                },
                update = remember { LoadUrlAction2(url) }
            )
        }
    }
}

/**
 * A news or digital-imaging page: `gxyb://goBack` pops, the title comes from the page when none
 * is given. A news page's downloads are help files (externalCacheDir/helpFile, then opened); the
 * imaging page's downloads are its `data:image` pictures, saved to the album. Back walks the page
 * history, then pops.
 */
@Composable
fun ShowDownloadPage(
    url: String,
    title: String,
    navController: NavController,
    activity: ComponentActivity,
    viewModel: GxybMainViewModel
) = DownloadWebPage(url, title, navController, activity) { permissions ->
    GxybDownloadListener(permissions, viewModel, activity)
}

/** [ShowDownloadPage] of the digital-imaging pages, titled by the page. */
@Composable
fun ShowDownloadPage(
    url: String,
    navController: NavController,
    activity: ComponentActivity,
    viewModel: GxybMainViewModel
) = DownloadWebPage(url, "", navController, activity) { permissions ->
    GxybDownloadListener(permissions, activity, viewModel)
}

@Composable
private fun DownloadWebPage(
    url: String,
    title: String,
    navController: NavController,
    activity: ComponentActivity,
    listener: (com.google.accompanist.permissions.MultiplePermissionsState) -> android.webkit.DownloadListener
) {
    val permissions = rememberMultiplePermissionsState(
        listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    )
    val pageTitle = remember { mutableStateOf(title) }
    val webView = remember { mutableStateOf<WebView?>(null) }
    val back = remember {
        {
            val page = webView.value
            if (page != null && page.canGoBack()) page.goBack()
            else if (!navController.popBackStack()) activity.finish()
        }
    }
    BackHandler(onBack = back)
    Column {
        NavBarTitle.showTitleBar(navController, pageTitle.value, leftClick = back)
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { context ->
                WebView(context).apply {
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    settings.useWideViewPort = true
                    settings.loadWithOverviewMode = true
                    settings.setSupportZoom(true)
                    settings.builtInZoomControls = true
                    settings.displayZoomControls = false
                    settings.cacheMode = WebSettings.LOAD_NO_CACHE
                    settings.defaultTextEncodingName = "UTF-8"
                    webViewClient = HealthNewsWebViewClient(navController)
                    webChromeClient = TitleWebChromeClient(pageTitle)
                    setDownloadListener(listener(permissions))
                    webView.value = this
                }
            },
            update = remember { LoadUrlAction(url) }
        )
    }
}
