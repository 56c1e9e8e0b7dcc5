package app.network

/** The login screens' name for [ApiServiceHolder]. */
object RetrofitClientNetSuspend {
    val apiService: ApiService get() = ApiServiceHolder.apiService
}
