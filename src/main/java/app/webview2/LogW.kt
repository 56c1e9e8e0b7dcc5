package app.webview2

import android.util.Log

/** Warning log of the web view screens and the permission helper. */
fun logW(msg: String) {
    Log.w("gxyb", msg)
}
