package com.wy.gxyibaoapplication.activity

import android.util.Log

/** Logs this text at info level under the app's tag. */
fun String.logI() {
    Log.i("gxyb", this)
}
