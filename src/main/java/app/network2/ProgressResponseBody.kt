/*
 * Wraps a ResponseBody so that reads pass through ProgressSource, while keeping the delegate's
 * length and type. source() builds the wrapped buffered source once and returns the same instance
 * after that, so the byte count keeps growing across calls.
 */
package app.network2

import okio.buffer
import okhttp3.ResponseBody
import okhttp3.MediaType

class ProgressResponseBody(
    val delegate: ResponseBody,
    val listener: DownloadListener2
) : ResponseBody() {
    var bufferedSource: okio.BufferedSource? = null

    override fun contentLength(): Long {
        return this.delegate.contentLength()
    }

    override fun contentType(): MediaType? {
        return this.delegate.contentType()
    }

    override fun source(): okio.BufferedSource {
        if (bufferedSource == null) {
            bufferedSource = ProgressSource(this, delegate.source()).buffer()
        }
        return bufferedSource!!
    }
}
