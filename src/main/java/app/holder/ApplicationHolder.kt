package app.holder

import android.app.Application

/**
 * The running Application, set first thing in GxybApplication.onCreate.
 */
object ApplicationHolder {
    var application: Application? = null
}
