/*
 * Rebuilds each outgoing OkHttp request with header values read from AppConfig.loginUser at send
 * time, then passes it down the chain.
 */
package app.network

import app.privobex.util.AppConfig
import okhttp3.Interceptor
import okhttp3.Response

// Adds the logged-in user's session headers and fixed client headers to every request.
class AuthInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val current = AppConfig.loginUser
        // With no logged-in user, token and accessToken fall back to the text null, so
        // Authorization reads Bearer null, while baseIndex and yab139 go out empty.
        val token = current?.token ?: "null"
        val accessToken = current?.drResult?.data?.accessToken ?: "null"
        val baseIndex = current?.baseIndex ?: ""
        val yab139 = current?.yab139 ?: ""
        // addHeader appends rather than replaces, so a header the caller already set is sent
        // twice.
        val request2 = request.newBuilder()
            .addHeader("Connection", "close")
            .addHeader(
                "User-Agent",
                "Mozilla/5.0 (Windows NT 6.2; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/54.0.2840.87 Safari/537.36"
            )
            .addHeader("Authorization", "Bearer $token")
            .addHeader("baseIndex", baseIndex)
            .addHeader("yab139", yab139)
            .addHeader("source", "2")
            .addHeader("accessToken", accessToken)
            .method(request.method, request.body)
            .build()
        return chain.proceed(request2)
    }
}
