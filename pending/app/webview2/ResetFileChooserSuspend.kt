package app.webview2

import android.net.Uri
import android.webkit.ValueCallback
import androidx.compose.runtime.MutableState
import i0.y2_2

suspend fun resetFileChooserSuspend(
    state: y2_2,
    filePathCallback: MutableState<ValueCallback<Array<Uri>>?>
) {
    state.j()
    readHzFileCallback(filePathCallback)?.onReceiveValue(null)
    filePathCallback.value = null
}
