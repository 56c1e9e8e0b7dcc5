/*
 * Gives callers one fixed `ApiService` whose calls are forwarded, through a dynamic proxy, to a
 * Retrofit service built for the current `ServerSettings.baseUrl`. `current()` caches a single
 * URL-and-service pair and rebuilds whenever the URL differs. The remaining members are aliases of
 * the same proxy or object, JSON body helpers, and Rx subscription helpers.
 */
package app.network

import app.network2.BaseUrlInterceptor
import app.network2.GsonConverterFactory
import app.network2.ResultCallback
import app.network2.ResultSubscriber
import com.beltadex.lib_common.bean.BaseHttpResponse
import com.google.gson.Gson
import com.wy.gxyibaoapplication.config.ServerSettings
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * Holds the app's Retrofit service. The gateway host is [ServerSettings.baseUrl], read on every
 * call: when it changes, the client is built anew for the new host.
 */
object ApiServiceHolder {
    /**
     * There is a single cache slot, so switching from host A to B and back to A builds a service
     * for A again.
     */
    private var built: Pair<String, ApiService>? = null

    /**
     * Synchronized so concurrent callers cannot both build a service and overwrite `built` with
     * different instances.
     */
    @Synchronized
    private fun current(): ApiService {
        val baseUrl = ServerSettings.baseUrl
        // Reuse requires an exact string match with the cached URL.
        built?.let { if (it.first == baseUrl) return it.second }
        return create(baseUrl).also { built = baseUrl to it }
    }

    private fun create(baseUrl: String): ApiService {
        // The shared Gson is set only when absent, so a value assigned elsewhere is kept.
        if (GsonConverterFactory.gson == null) GsonConverterFactory.gson = Gson()
        // `BaseUrlInterceptor` is added before `AuthInterceptor`, so it sees each request first;
        // connect and read each time out after 15 s.
        val client = OkHttpClient.Builder()
            .addInterceptor(BaseUrlInterceptor(baseUrl))
            .addInterceptor(AuthInterceptor())
            .connectTimeout(15L, TimeUnit.SECONDS)
            .readTimeout(15L, TimeUnit.SECONDS)
            .build()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(ApiService::class.java)
    }

    /** The service; each call goes to the service built for the current base URL. */
    @JvmField
    val apiService: ApiService = Proxy.newProxyInstance(
        ApiService::class.java.classLoader, arrayOf(ApiService::class.java)
    ) { _, method, args ->
        try {
            // `args` is null for methods without parameters. `current()` is resolved on each call,
            // so a URL change takes effect from the next call onwards.
            method.invoke(current(), *(args ?: emptyArray()))
        } catch (e: InvocationTargetException) {
            // Unwrapping rethrows the service's own exception, such as an I/O failure, instead of
            // the reflection wrapper.
            throw e.targetException
        }
    } as ApiService

    /**
     * `api`, `service` and `apiService` are one and the same proxy.
     */
    @JvmField
    val api: ApiService = apiService

    @JvmField
    val service: ApiService = apiService

    /**
     * Both of these fields are this object itself.
     */
    @JvmField
    val subscriber: ApiServiceHolder = this

    @JvmField
    val requestHelper: ApiServiceHolder = this

    /** A JSON request body of [json]. */
    fun createBody(json: String): RequestBody =
        json.toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())

    /**
     * Passes the JSON through unchanged.
     */
    fun createRequestBody(json: String): RequestBody = createBody(json)

    /**
     * Does no signing itself; the caller passes JSON that is already signed.
     */
    fun signRequest(signedJson: String): RequestBody = createBody(signedJson)

    /**
     * Sends [observable] on the IO scheduler and hands its answer to [callback] on the main thread
     * through [ResultSubscriber].
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> execute(
        observable: Observable<BaseHttpResponse<T>>,
        callback: ResultCallback<T>
    ): DisposableObserver<BaseHttpResponse<T>> =
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(ResultSubscriber(callback as ResultCallback<Any>)) as DisposableObserver<BaseHttpResponse<T>>

    /**
     * Identical to `execute`; calling `dispose` on the result stops the callback from being
     * invoked.
     */
    fun <T> request(observable: Observable<BaseHttpResponse<T>>, callback: ResultCallback<T>): Disposable =
        execute(observable, callback)

    fun <T> subscribe(observable: Observable<BaseHttpResponse<T>>, callback: ResultCallback<T>): Disposable =
        execute(observable, callback)
}
