/*
 * Keeps a nullable Context and a ready flag shared process-wide.
 */
package app.util

import android.content.Context

object AppContextHolder {
    var ready = false
    var context: Context? = null
}
