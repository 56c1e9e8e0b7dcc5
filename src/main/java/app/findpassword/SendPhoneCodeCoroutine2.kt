/*
 * Forwards the request body to the shared API service's sendCode call and returns its result.
 */
package app.findpassword

import app.network.ApiServiceHolder
import okhttp3.RequestBody

suspend fun sendPhoneCodeCoroutine2(requestBody: RequestBody) = ApiServiceHolder.api.sendCode(requestBody)
