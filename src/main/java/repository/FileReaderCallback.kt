package repository

import com.tencent.smtt.sdk.ValueCallback

/**
 * Result callback of the X5 file reader (QbSdk.openFileReader); the reader's answer needs no
 * handling here.
 */
object FileReaderCallback : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
    }
}
