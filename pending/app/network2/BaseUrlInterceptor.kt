package app.network2

import qg.c0_2
import qg.h0_2
import qg.w_2
import qg.x_2
import vg.g_2

class BaseUrlInterceptor(private val baseUrl: String) : x_2 {
    override fun a(chain: x_2.a_2): h0_2 {
        // Any chain that is not g_2 throws ClassCastException here.
        val request = (chain as g_2).f
        val url = request.b
        // 获取request的创建者builder
        val builder = c0_2.a_2(request)

        // 获取头信息的集合 domain 头
        val domainValues = request.d.j("domain")

        // 获取头信息的集合 changeBaseurl 头
        val baseUrlValues = request.d.j("changeBaseUrl")

        // The domain header wins. When it yields a URL, changeBaseUrl is never examined.
        if (domainValues.isNotEmpty()) {
            builder.c.d("domain")
            // 通常只会只有一个头, 因此只取第一个
            val domainValue = domainValues[0]
            // 获取新地址，解析失败时为null
            val newBaseUrl = when (domainValue) {
                // 百度地理位置
                "baidu_location_api" -> try {
                    w_2.a_2().apply { e(null, "http://api.map.baidu.com") }.a()
                } catch (ex: IllegalArgumentException) {
                    null
                }
                // 其余default
                else -> try {
                    // Any domain value other than baidu_location_api falls back to the
                    // constructor's baseUrl.
                    w_2.a_2().apply { e(null, baseUrl) }.a()
                } catch (ex: IllegalArgumentException) {
                    null
                }
            }
            // When parsing fails, control falls through to the changeBaseUrl check.
            if (newBaseUrl != null) {
                // 从request中获取原有的HttpUrl实例，替换为新地址的scheme、host、port
                val newBuilder = url.f()
                // Only scheme, host and port change; the rest of the original URL stays as it was.
                newBuilder.g(newBaseUrl.b)
                newBuilder.d(newBaseUrl.e)
                newBuilder.f(newBaseUrl.f_4)
                val newFullUrl = newBuilder.a()
                // 重建这个request，然后继续请求
                builder.i(newFullUrl)
                return chain.c(builder.b())
            }
        }

        // changeBaseurl
        if (baseUrlValues.isNotEmpty()) {
            builder.c.d("changeBaseUrl")
            val changeBaseUrlValue = baseUrlValues[0]
            // 获取新地址，解析失败时为null
            val newBaseUrl = if (changeBaseUrlValue.isNullOrEmpty()) {
                // An empty header value restores the constructor's baseUrl.
                try {
                    w_2.a_2().apply { e(null, baseUrl) }.a()
                } catch (ex: IllegalArgumentException) {
                    null
                }
            } else {
                try {
                    w_2.a_2().apply { e(null, changeBaseUrlValue) }.a()
                } catch (ex: IllegalArgumentException) {
                    null
                }
            }
            if (newBaseUrl != null) {
                // 从request中获取原有的HttpUrl实例，替换为新地址的scheme、host、port
                val newBuilder = url.f()
                newBuilder.g(newBaseUrl.b)
                newBuilder.d(newBaseUrl.e)
                newBuilder.f(newBaseUrl.f_4)
                val newFullUrl = newBuilder.a()
                // 重建这个request
                builder.i(newFullUrl)
                return chain.c(builder.b())
            }
        }
        // With no header, or no URL that parses, the original request goes on unchanged.
        return chain.c(request)
    }
}
