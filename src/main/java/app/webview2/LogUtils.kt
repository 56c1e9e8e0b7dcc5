package app.webview2

import android.util.Log

/** Debug logging of the web view screens. */
object LogUtils {
    fun d(msg: String) {
        Log.d("gxyb", msg)
    }
}
