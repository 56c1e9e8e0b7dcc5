package app.webview2

import android.util.Log

/** Logs [msg] at warning level under the app's tag. */
fun logW(msg: String) {
    Log.w("gxyb", msg)
}
