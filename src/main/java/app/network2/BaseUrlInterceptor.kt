/*
 * Moves a request to another scheme, host and port chosen by one of two headers, then passes it on
 * down the OkHttp chain. A domain header is tried first and names a known host. If that header is
 * absent or gives no URL that parses, a changeBaseUrl header carrying the URL itself is tried.
 * Each header that is read is removed before sending.
 */
package app.network2

import okhttp3.Request
import okhttp3.Response
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.internal.http.RealInterceptorChain
import okhttp3.HttpUrl.Companion.toHttpUrl
import com.wy.gxyibaoapplication.config.ServerSettings

/**
 * baseUrl backs unknown domain values and empty changeBaseUrl values; it is parsed on every
 * request, not at construction.
 */
class BaseUrlInterceptor(private val baseUrl: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Any chain that is not RealInterceptorChain throws ClassCastException here.
        val request = (chain as RealInterceptorChain).request()
        val url = request.url
        // 获取request的创建者builder
        val builder: Request.Builder = request.newBuilder()

        // 获取头信息的集合 domain 头
        val domainValues = request.headers("domain")

        // 获取头信息的集合 changeBaseurl 头
        val baseUrlValues = request.headers("changeBaseUrl")

        if (domainValues.isNotEmpty()) {
            builder.removeHeader("domain")
            // 通常只会只有一个头, 因此只取第一个
            val domainValue = domainValues[0]
            // 获取新地址，解析失败时为null
            val newBaseUrl = when (domainValue) {
                // 百度地理位置
                "baidu_location_api" -> try {
                    // toHttpUrl throws IllegalArgumentException for text that is not an http or
                    // https URL; the null result skips this rewrite and lets changeBaseUrl be
                    // tried.
                    ServerSettings.mapHost.toHttpUrl()
                } catch (ex: IllegalArgumentException) {
                    null
                }
                // 其余default
                else -> try {
                    baseUrl.toHttpUrl()
                } catch (ex: IllegalArgumentException) {
                    null
                }
            }
            if (newBaseUrl != null) {
                // 从request中获取原有的HttpUrl实例，替换为新地址的scheme、host、port
                val newBuilder: HttpUrl.Builder = url.newBuilder()
                // Only scheme, host and port are copied, so a path in the new base is dropped
                // while the request keeps its own; for example, /user/info?id=3 stays as it is on
                // the new host. A base without an explicit port gets 80 or 443 by scheme.
                newBuilder.scheme(newBaseUrl.scheme)
                newBuilder.host(newBaseUrl.host)
                newBuilder.port(newBaseUrl.port)
                val newFullUrl = newBuilder.build()
                // 重建这个request，然后继续请求
                builder.url(newFullUrl)
                return chain.proceed(builder.build())
            }
        }

        // changeBaseurl
        if (baseUrlValues.isNotEmpty()) {
            // Only the first value is used, but removeHeader drops all values under this name.
            builder.removeHeader("changeBaseUrl")
            val changeBaseUrlValue = baseUrlValues[0]
            // 获取新地址，解析失败时为null
            val newBaseUrl = if (changeBaseUrlValue.isNullOrEmpty()) {
                try {
                    baseUrl.toHttpUrl()
                } catch (ex: IllegalArgumentException) {
                    null
                }
            } else {
                try {
                    changeBaseUrlValue.toHttpUrl()
                } catch (ex: IllegalArgumentException) {
                    null
                }
            }
            if (newBaseUrl != null) {
                // 从request中获取原有的HttpUrl实例，替换为新地址的scheme、host、port
                val newBuilder: HttpUrl.Builder = url.newBuilder()
                newBuilder.scheme(newBaseUrl.scheme)
                newBuilder.host(newBaseUrl.host)
                newBuilder.port(newBaseUrl.port)
                val newFullUrl = newBuilder.build()
                // 重建这个request
                builder.url(newFullUrl)
                return chain.proceed(builder.build())
            }
        }
        // With no header, or no URL that parses, the request goes on unchanged but for the switch headers.
        return chain.proceed(builder.build())
    }
}
