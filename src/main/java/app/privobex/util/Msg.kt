package app.privobex.util

import android.util.Log

/** Debug message of the util helpers, under the app's tag. */
fun MSG(msg: String) {
    Log.d("gxyb", msg)
}
