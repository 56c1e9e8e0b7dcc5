/*
 * Suspend call that builds its request body only when invoked, then sends it to the code-sending
 * endpoint.
 */
package app.login2

import app.network.ApiServiceHolder
import okhttp3.RequestBody

internal class SendPhoneCode2UnlockCall(
    private val request: () -> RequestBody
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = ApiServiceHolder.apiService.sendCode(request())
}
