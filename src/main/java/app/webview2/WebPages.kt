package app.webview2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.webkit.ValueCallback
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import kotlinx.coroutines.CoroutineScope

/**
 * The picture source sheet of a page's file chooser: 图库 opens the gallery, 拍照 the camera
 * (into externalCacheDir/image). Both mark the pick as chosen ([onResultPermission]) before the
 * sheet hides, so the page does not answer the chooser with null.
 */
@Composable
fun showPhotoSourceSheet(
    activity: ComponentActivity,
    scope: CoroutineScope,
    state: ModalBottomSheetState,
    onResult: (Uri) -> Unit,
    onResultPermission: (Boolean) -> Unit,
    launcher: ActivityResultLauncher<Intent>,
    cameraLauncher: ActivityResultLauncher<Uri>
) {
    Column(modifier = Modifier.defaultMinSize(minHeight = 200.dp)) {
        Text(
            "图库",
            modifier = Modifier
                .fillMaxWidth()
                .composed { WebViewModifier(scope, launcher, onResultPermission, state)(this, currentComposer, 0) }
                .padding(vertical = 8.dp),
            color = Color.Black,
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )
        Text(
            "拍照",
            modifier = Modifier
                .fillMaxWidth()
                .composed { PhotoPickerModifier(scope, activity, onResult, cameraLauncher, onResultPermission, state)(this, currentComposer, 0) }
                .padding(vertical = 8.dp),
            color = Color.Black,
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * The bottom sheet around a web page that answers its file chooser ([fileCallback]): the gallery's
 * or the camera's picture, or null when the pick is cancelled or the sheet closes without one.
 */
@Composable
internal fun WebFileChooserSheet(
    activity: ComponentActivity,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    fileCallback: MutableState<ValueCallback<Array<Uri>>?>,
    content: @Composable () -> Unit
) {
    val cameraUri = remember { mutableStateOf<Uri?>(null) }
    val choosing = remember { mutableStateOf(false) }
    val galleryLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val uri = result.data?.data
        readFileCallback(fileCallback)?.onReceiveValue(if (result.resultCode == Activity.RESULT_OK && uri != null) arrayOf(uri) else null)
        fileCallback.value = null
    }
    val cameraLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { success ->
        val uri = cameraUri.value
        readFileCallback(fileCallback)?.onReceiveValue(if (success && uri != null) arrayOf(uri) else null)
        fileCallback.value = null
    }
    LaunchedEffect(sheetState.isVisible) {
        if (!sheetState.isVisible) {
            if (!choosing.value) ResetChooserCallback(fileCallback)()
            choosing.value = false
        }
    }
    ModalBottomSheetLayout(
        sheetContent = {
            LoadHtmlViewLambda(activity, scope, sheetState, UriStateSetter(cameraUri), BooleanStateSetter(choosing), galleryLauncher, cameraLauncher)
        },
        sheetState = sheetState,
        content = content
    )
}

/** Shows the HTML text [html] (a notice's content). */
@Composable
fun ShowHtmlContent(html: String) {
    HtmlView(html)
}

/** A fixed web page (the privacy policy): scripts and DOM storage on, links stay in the page. */
@Composable
fun ShowPlainWebPage(url: String) {
    AndroidView(
        modifier = Modifier.fillMaxSize(),
        factory = { context ->
            WebView(context).apply {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                settings.cacheMode = WebSettings.LOAD_NO_CACHE
                webViewClient = WebViewClient()
                loadUrl(url)
            }
        }
    )
}
