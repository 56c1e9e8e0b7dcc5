package app.webview2

import android.content.Context
import android.util.Log

/**
 * Page-visit statistics: records that [eventId] happened in [context]. No statistics service is
 * linked into this build, so the event goes to the log.
 */
fun onEvent(context: Context, eventId: String) {
    Log.i("gxyb-stat", "${context.javaClass.simpleName}: $eventId")
}
