/*
 * Downloads a file over a one-off Retrofit client whose interceptor swaps in a body that reports
 * progress. It also builds an X509TrustManager from a certificate stream. The download call runs
 * on the io scheduler. ResponseStreamMapper maps the result and WriteFileConsumer handles it on
 * the computation scheduler. Errors are turned into a message on the main thread and passed to the
 * listener. onStart fires inside the interceptor on the io thread, and progress fires on whatever
 * thread reads the body.
 */
package app.network2

import android.net.ParseException
import retrofit2.Retrofit
import kotlinx.coroutines.TimeoutCancellationException
import mapper.ResponseStreamMapper
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.SocketTimeoutException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import org.json.JSONException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import okhttp3.Response
import okhttp3.Interceptor

object NetworkHelper {
    var defaultClient: Retrofit? = null
    var uploadClient: Retrofit? = null
    var downloadClient: Retrofit? = null

    var certStream: InputStream? = null
    /**
     * Each call builds a fresh OkHttpClient and Retrofit, so downloads share no client state;
     * baseUrl's path must end in "/" or Retrofit.Builder throws IllegalArgumentException.
     */
    fun downloadFile(
        baseUrl: String,
        url: String,
        file: File,
        listener: DownloadListener2,
    ) {
        val clientBuilder = okhttp3.OkHttpClient.Builder()
        // As an application interceptor, it sees the final response after OkHttp's redirects and
        // connection retries.
        clientBuilder.addInterceptor(ProgressInterceptor(listener))
        clientBuilder.retryOnConnectionFailure(true)
        clientBuilder.connectTimeout(15L, TimeUnit.SECONDS)
        val client = clientBuilder.build()
        val retrofitBuilder = Retrofit.Builder()
        retrofitBuilder.baseUrl(baseUrl)
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        retrofitBuilder.client(client)
        val retrofit: Retrofit = retrofitBuilder.build()
        val attachRequest = retrofit.create(ApiService::class.java).get(url)
        val ioScheduler = Schedulers.io()
        // Stages run in order: the request on io, then the mapping, then writing on computation,
        // and only then the item is delivered on the main thread.
        attachRequest.subscribeOn(ioScheduler).unsubscribeOn(ioScheduler).map(ResponseStreamMapper)
            .observeOn(Schedulers.computation())
            .doOnNext(WriteFileConsumer(file, listener))
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : DisposableObserver<Any>() {
            override fun onError(e: Throwable) {
                val error: String
                // Unlike BaseErrorCallback, this produces only a string with no code, and 404 maps
                // to the connection-check text.
                when (e) {
                    is retrofit2.HttpException -> {
                        error = when (e.code()) {
                            401 -> {
                                "登录超时,请重新登录"
                            }
                            403 -> {
                                "请检查权限"
                            }
                            404 -> {
                                "请检查你的网络连接"
                            }

                            504, 502, 500, 503 -> {
                                "服务器错误"
                            }
                            408 -> {
                                "服务器响应超时"
                            }
                            else -> {
                                "请检查你的网络连接"
                            }
                        }
                    }
                    is com.google.gson.JsonParseException, is JSONException, is ParseException -> {
                        error = "数据解析错误"
                    }

                    //网络连接异常
                    is java.net.ConnectException -> {
                        error = "网络连接失败"
                    }
                    //https 异常
                    is SSLHandshakeException -> {
                        error = "证书验证失败"
                    }

                    //超时异常
                    is SocketTimeoutException -> {
                        error = "连接超时"
                    }
                    is CancellationException -> {
                        error = "协程取消"
                    }
                    is TimeoutCancellationException -> {
                        error = "连接超时"
                    }
                    else -> {
                        if (e is RuntimeException) {
                            error = e.message.toString()
                        } else {
                            // 无法连接服务器
                            error = "无法连接服务器"
                        }
                    }
                }
                // Runs on the main thread because of observeOn(mainThread); onNext and onComplete
                // below do nothing, so on success this observer tells the listener nothing.
                listener.onError(error)
            }

            override fun onComplete() {

            }

            override fun onNext(responseBody: Any) {
            }
        })


    }

    /**
     * Runs the request, then returns a copy of the response whose body reports read progress to
     * listener.
     */
    class ProgressInterceptor(val listener: DownloadListener2) : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            // If the chain is of any other class, this cast throws ClassCastException.
            val g = chain as okhttp3.internal.http.RealInterceptorChain
            // 拦截
            val originalResponse = g.proceed(g.request())
            // onStart fires only after proceed returns a response, so it does not fire when the
            // request itself fails; that failure reaches listener.onError through the Rx error
            // path.
            listener.onStart()
            val request = originalResponse.request
            val protocol = originalResponse.protocol
            val code = originalResponse.code
            val message = originalResponse.message
            // 用带进度回调的 body 替换原始 body
            val body = ProgressResponseBody(originalResponse.body!!, listener)
            check(code >= 0) { "code < 0: $code" }
            checkNotNull(request) { "request == null" }
            checkNotNull(protocol) { "protocol == null" }
            checkNotNull(message) { "message == null" }
            // newBuilder keeps the status, headers and request, and replaces only the body.
            return originalResponse.newBuilder().body(body).build()
        }
    }

    @Throws(
        KeyStoreException::class, NoSuchAlgorithmException::class,
        UnrecoverableKeyException::class, CertificateException::class
    )
    /**
     * Builds a trust manager that trusts the certificates in certStream and not the system roots.
     * It loads them into an empty in-memory key store and initializes the default
     * TrustManagerFactory from it. The stream is read here and the caller closes it.
     */
    fun createTrustManager(certStream: InputStream): X509TrustManager {
        val certificateFactory = CertificateFactory.getInstance("X.509")
        val certificates = certificateFactory.generateCertificates(certStream)
        // If the factory returns no certificates, require throws IllegalArgumentException.
        require(!certificates.isEmpty()) { "expected non-empty set of trusted certificates" }

        // Put the certificates a key store.
        val keyStorePass = charArrayOf('1', '2', '3', '4', '5', '6')
        val keyStore: KeyStore
        try {
            keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
            // Loading with a null stream creates an empty key store, so only the certificates
            // added below are present.
            keyStore.load(null, keyStorePass)
            var index = 0
            for (certificate in certificates) {
                // Aliases are the positions "0", "1", "2" and so on, so each certificate gets its
                // own entry and none overwrites another.
                val certificateAlias = (index++).toString()
                keyStore.setCertificateEntry(certificateAlias, certificate)
            }
        } catch (e: IOException) {
            // IOException is wrapped in AssertionError, an Error, so it escapes callers that catch
            // only the declared exceptions.
            throw AssertionError(e)
        }

        val keyManagerFactory =
            KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
        keyManagerFactory.init(keyStore, keyStorePass)
        val trustManagerFactory =
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trustManagerFactory.init(keyStore)
        val trustManagers = trustManagerFactory.trustManagers
        // Throws IllegalStateException unless the factory produced exactly one manager and that
        // manager is an X509TrustManager.
        check(!(trustManagers.size != 1 || trustManagers[0] !is X509TrustManager)) {
            "Unexpected default trust managers:" + Arrays.toString(
                trustManagers
            )
        }
        return trustManagers[0] as X509TrustManager

    }

}
