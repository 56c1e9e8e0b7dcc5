/*
 * Writes error and info messages to the Android log under one shared tag, but only while
 * debugEnabled is true.
 */
package app.util

import android.util.Log

object DebugLogger {
    var tag: String = this::class.java.simpleName
    var debugEnabled = false

    fun logError(msg: String) {
        if (debugEnabled) {
            Log.e(tag, msg)
        }
    }

    fun logInfo(msg: String) {
        if (debugEnabled) {
            Log.i(tag, msg)
        }
    }
}
