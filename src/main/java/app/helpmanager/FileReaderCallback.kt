package app.helpmanager

import android.util.Log
import com.tencent.smtt.sdk.ValueCallback

/** Receives what X5's file reader reports about an opened help document. */
object FileReaderCallback : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        Log.d("gxyb", "file reader: $value")
    }
}
