package app.network2

import io.reactivex.functions.Consumer
import java.io.File
import java.io.InputStream

/**
 * Writes a downloaded stream to [file] (replacing it) and then tells [listener] how many bytes it
 * wrote. A write failure goes to the subscriber's onError.
 */
class WriteFileConsumer(val file: File, val listener: DownloadListener2) : Consumer<InputStream> {
    override fun accept(input: InputStream) {
        file.parentFile?.mkdirs()
        val total = input.use { stream -> file.outputStream().use { stream.copyTo(it) } }
        listener.onDownSuccess(total)
    }
}
