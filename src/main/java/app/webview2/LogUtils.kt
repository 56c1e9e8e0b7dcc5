package app.webview2

import android.content.Context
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

/** Warning message. */
fun logW(msg: String) {
    Log.w("gxyb", msg)
}

/** Page-visit statistics event: no analytics service is bundled, so the event is logged. */
fun onEvent(context: Context, eventId: String) {
    Log.i("gxyb", "event $eventId from ${context.javaClass.simpleName}")
}
