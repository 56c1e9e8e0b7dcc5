package app.privobex.nav2

import android.content.Context
import android.util.Log

/**
 * The app's page statistics (its wrapper of the Umeng analytics SDK). No analytics SDK is linked
 * into this build, so a page leave goes to the log with the page's stay time.
 */
object UmengReportOpsEx {
    fun reportPageLeave(context: Context, viewName: String, eventId: String, startTime: Long) {
        Log.i("gxyb-stat", "${context.javaClass.simpleName}: leave $eventId ($viewName) after ${System.currentTimeMillis() - startTime} ms")
    }
}
