package response

import io.reactivex.functions.Function
import okhttp3.ResponseBody

/** Reads a raw answer body as text (the JSON the string callbacks parse) and closes it. */
object ResponseMapper : Function<ResponseBody, String> {
    override fun apply(body: ResponseBody): String = body.use { it.string() }
}
