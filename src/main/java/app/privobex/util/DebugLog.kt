package app.privobex.util

import android.util.Log

/** Error-level logging under the app's tag. */
object DebugLog {
    fun e(msg: String) {
        Log.e("gxyb", msg)
    }
}
