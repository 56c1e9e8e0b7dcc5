package mapper

import io.reactivex.functions.Function
import java.io.InputStream
import okhttp3.ResponseBody

/** Maps a downloaded body to its byte stream. */
object ResponseStreamMapper : Function<ResponseBody, InputStream> {
    override fun apply(body: ResponseBody): InputStream = body.byteStream()
}
