/*
 * Parses a response body with a Gson TypeAdapter. If that parse throws, it builds a small envelope
 * that holds only the server's code and message with null data and parses that, so callers still
 * get a T. The body is read once into a string and closed on every path.
 */
package app.network2

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import java.io.IOException
import java.io.StringReader
import java.util.Objects
import org.json.JSONException
import org.json.JSONObject
import okhttp3.ResponseBody
import com.google.gson.stream.JsonReader

class GsonResponseBodyConverter<T>(
    var adapter: TypeAdapter<T>,
    gson: Gson
) : retrofit2.Converter<ResponseBody, T> {
    @Throws(IOException::class)
    override fun convert(value: ResponseBody): T {
        // string() consumes the body, so the text is kept here for the second parse.
        val response = value.string()
        val jsonObject: JSONObject?
        val error_code: String
        val error_message: String
        return try {
            adapter.read(JsonReader(StringReader(response)))
        } catch (e: Exception) {
            // 解析失败时，用 code 和 message 重新组装一个 data 为空的结果
            jsonObject = try {
                JSONObject(response)
            } catch (ex: JSONException) {
                ex.printStackTrace()
                null
            }
            if (jsonObject != null) {
                error_code = jsonObject.optString("code")
                error_message = jsonObject.optString("message")
            } else {
                // Text that is not JSON gives code "-1" and an empty message, so an HTML error
                // page becomes {"code":"-1","message":"","data":null}.
                error_code = "-1"
                error_message = ""
            }
            val assembleResult =
                """{"code":${JSONObject.quote(error_code)},"message":${JSONObject.quote(error_message)},"data":null}"""
            adapter.read(JsonReader(StringReader(assembleResult)))
        } finally {
            value.close()
        }
    }

    init {
        Objects.requireNonNull(gson, "gson == null")
    }
}
