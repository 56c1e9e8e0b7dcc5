package com.wy.gxyibaoapplication.config

import android.util.Log

/** Logs this text at debug level under the app's tag. */
fun String.logd() {
    Log.d("gxyb", this)
}
