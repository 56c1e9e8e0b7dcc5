/*
 * Wraps one suspending genChannelEcUrl request with a fixed body, and each invoke sends it again.
 */
package app.privobex.nav2

import app.network.ApiServiceHolder
import kotlin.jvm.internal.Ref
import okhttp3.RequestBody

internal class SetPswH5Coroutine2(private val body: RequestBody) {
    suspend operator fun invoke() =
        ApiServiceHolder.apiService.genChannelEcUrl(body)
}
