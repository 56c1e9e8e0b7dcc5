package app.util2

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.util.AppContextHolder

/** Shows a short toast on the main thread with the application context. */
object ToastUtils {
    fun show(msg: String) {
        val context = AppContextHolder.context ?: return
        Handler(Looper.getMainLooper()).post { Toast.makeText(context, msg, Toast.LENGTH_SHORT).show() }
    }

    fun showShort(msg: String) = show(msg)
}
