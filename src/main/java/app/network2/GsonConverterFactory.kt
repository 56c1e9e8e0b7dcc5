/*
 * Supplies Retrofit with request and response converters that both go through the shared gson
 * instance, using an adapter looked up for each declared body type.
 */
package app.network2

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import retrofit2.Retrofit
import retrofit2.Converter
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import com.google.gson.reflect.TypeToken

object GsonConverterFactory : Converter.Factory() {
    // 自定义一个Gson实例
    var gson: Gson? = null

    // 获取上传的RequestBodyConverter
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> {
        // gson must be assigned before Retrofit first asks for a converter, or the !! throws
        // NullPointerException; reassigning it only affects converters created afterwards.
        val adapter: TypeAdapter<Any> = gson!!.getAdapter(TypeToken.get(type)) as TypeAdapter<Any>
        return GsonRequestBodyConverter(gson!!, adapter)
    }

    // 获取接收的ResponseBodyConverter
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        val adapter: TypeAdapter<Any> = gson!!.getAdapter(TypeToken.get(type)) as TypeAdapter<Any>
        return GsonResponseBodyConverter(adapter, gson!!)
    }
}
