/*
 * Counts the bytes read through a source and reports whole-percent progress to the body's
 * listener, only when the percentage rises.
 */
package app.network2

import okio.Source
import java.io.IOException

class ProgressSource(
    val body: ProgressResponseBody,
    val source: Source,
) : okio.ForwardingSource(source) {
    // 记录已经下载的字节数，默认为 0
    var bytesRead = 0L

    // 记录上次百分比，默认是 0
    var lastPercent = 0

    @Throws(IOException::class)
    override fun read(sink: okio.Buffer, byteCount: Long): Long {
        val bytes = super.read(sink, byteCount)
        // 当前已经读取 byte
        if (bytes != -1L) {
            // 已下载的字节数
            bytesRead += bytes
        }

        // An unknown (-1) or zero length skips reporting; for example, 512 of 2048 bytes gives 25,
        // which is sent once, and nothing more is sent until 26.
        if (bytes != -1L && body.delegate.contentLength() > 0) {
            // 计算下载进度百分比
            val percent = (bytesRead * 100 / body.delegate.contentLength()).toInt()
            if (percent > lastPercent) {
                lastPercent = percent
                body.listener.onProgress(percent)
            }
        }
        return bytes
    }

}
