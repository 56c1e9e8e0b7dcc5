package app.webview2

import android.util.Log

/** Debug logging of the web view screens. */
object LogUtils {
    fun d(msg: String) {
        Log.d("gxyb", msg)
    }
}

/** Debug message, called on the text: `"...".d()`. */
fun String.d() {
    Log.d("gxyb", this)
}

/** Error message, called on the text: `"...".errorLog()`. */
fun String.errorLog() {
    Log.e("gxyb", this)
}

