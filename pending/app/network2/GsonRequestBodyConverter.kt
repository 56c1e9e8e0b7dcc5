package app.network2

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import java.io.IOException
import java.io.OutputStreamWriter
import java.nio.charset.Charset
import qg.e0_2
import qg.y_2

class GsonRequestBodyConverter<T>(
    var gson: Gson,
    var adapter: TypeAdapter<T>
) : hh.f_2<T, e0_2> {
    @Throws(IOException::class)
    override fun convert(value: T): e0_2 {
        val buffer = ch.e_2()
        val writer = OutputStreamWriter(ch.f_2(buffer), UTF8)
        val jsonWriter = gson.g(writer)
        adapter.c(jsonWriter, value)
        // Close before reading the buffer so characters still held by the writer reach it;
        // otherwise the tail is lost.
        jsonWriter.close()
        return e0_2(buffer.J(), mediaType)
    }

    companion object {
        val mediaType = y_2.a_2.b("application/json; charset=UTF-8")
        val UTF8 = Charset.forName("UTF-8")  //设置编码
    }
}
