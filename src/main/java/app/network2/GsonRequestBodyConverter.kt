/*
 * Serializes a request value into a UTF-8 JSON request body for Retrofit, using the supplied Gson
 * TypeAdapter.
 */
package app.network2

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import java.io.IOException
import java.io.OutputStreamWriter
import java.nio.charset.Charset
import okhttp3.RequestBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class GsonRequestBodyConverter<T>(
    var gson: Gson,
    var adapter: TypeAdapter<T>
) : retrofit2.Converter<T, RequestBody> {
    @Throws(IOException::class)
    override fun convert(value: T): RequestBody {
        val buffer = okio.Buffer()
        val writer = OutputStreamWriter(buffer.outputStream(), UTF8)
        val jsonWriter = gson.newJsonWriter(writer)
        adapter.write(jsonWriter, value)
        // Closing the JsonWriter flushes the OutputStreamWriter into the buffer; reading the bytes
        // before this could leave them incomplete.
        jsonWriter.close()
        return buffer.readByteString().toRequestBody(mediaType)
    }

    companion object {
        val mediaType = "application/json; charset=UTF-8".toMediaType()
        val UTF8 = Charset.forName("UTF-8")  //设置编码
    }
}
