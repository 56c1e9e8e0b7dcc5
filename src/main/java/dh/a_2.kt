/*
 * Wraps a Source and adds the bytes actually read into d, checking them against the limit b. When
 * c is set, each read is capped so it cannot pass b.
 */
package dh

import okio.Buffer
import okio.Source
import okio.ForwardingSource
import java.io.IOException

/**
 *
 * 限制源数据流的读取，防止读取超过指定的字节数。
 *
 * */
class a_2(appendable: Source, val b: Long, val c:Boolean) :ForwardingSource(appendable){
    var d = 0L

    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        var byteCount = byteCount

        if (d > b) {
            byteCount = 0L
        } else if (c) {
            val maxRemainingBytes = b - d
            if (maxRemainingBytes == 0L) {
                //将不再读取了
                return -1
            }
            // With b = 100 and d = 90, a request for 8192 bytes reads at most 10.
            byteCount = byteCount.coerceAtMost(maxRemainingBytes)
        }

        val bytesReadOnce = super.read(sink, byteCount)
        if (bytesReadOnce != -1L) {
            d += bytesReadOnce
        }

        // With c false, b = 100 and d = 95, a read of 10 gives d = 105. The 5 extra bytes are
        // trimmed from the sink, then "expected 100 bytes but got 105" is thrown.
        if ((d < b && bytesReadOnce == -1L) || (d > b)) {
            // 当前读取的数据还没有达到指定的读取大小，即限制的大小 或者超过了限制的大小
            if (bytesReadOnce > 0 && d > b) {
                // 超出限制时，只保留缓存区中限制数量以内的字节
                val newEof = sink.size - (d - b)
                val copy = Buffer()
                copy.writeAll(sink)
                // Only the first newEof bytes go back into the sink, and the remainder is
                // discarded.
                sink.write(copy, newEof)
                copy.skip(copy.size)
            }
            throw IOException("expected $b bytes but got $d")
        }
        return bytesReadOnce
    }
}
