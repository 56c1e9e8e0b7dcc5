/*
 * Sends the prepared password-update body through the shared API service and returns its result
 * untyped.
 */
package app.login2

import app.network.ApiServiceHolder as RetrofitClientNetSuspend
import okhttp3.RequestBody

suspend fun resetPswCoroutine(requestBody: RequestBody): Any {
    return RetrofitClientNetSuspend.apiService.updatePassword(requestBody)
}
