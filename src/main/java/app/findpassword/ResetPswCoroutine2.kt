/*
 * Passes the request body straight to the shared API service's updatePassword call.
 */
package app.findpassword

import app.network.ApiServiceHolder
import okhttp3.RequestBody

suspend fun resetPswCoroutine2(requestBody: RequestBody) = ApiServiceHolder.api.updatePassword(requestBody)
