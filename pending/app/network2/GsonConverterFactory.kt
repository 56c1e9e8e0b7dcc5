package app.network2

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import hh.a0_2
import hh.f_2
import java.lang.annotation.Annotation
import java.lang.reflect.Type
import qg.g0_2
import qg.i0_2

object GsonConverterFactory : f_2.a_2() {
    // 自定义一个Gson实例
    var gson: Gson? = null

    // 获取上传的RequestBodyConverter
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: a0_2
    ): f_2<*, g0_2> {
        // gson must be assigned before Retrofit asks for a converter; a null gson throws
        // NullPointerException here.
        val adapter: TypeAdapter<Any> = gson!!.e(ha.a_2<Any>(type))
        return GsonRequestBodyConverter(gson!!, adapter)
    }

    // 获取接收的ResponseBodyConverter
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: a0_2
    ): f_2<i0_2, *> {
        val adapter: TypeAdapter<Any> = gson!!.e(ha.a_2<Any>(type))
        return GsonResponseBodyConverter(adapter, gson)
    }
}
