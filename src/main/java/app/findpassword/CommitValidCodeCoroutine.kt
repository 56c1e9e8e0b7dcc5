/*
 * Suspends on the user-info API call, passing the wrapped request body.
 */
package app.findpassword

import app.network.ApiServiceHolder
import okhttp3.RequestBody
import kotlin.jvm.internal.Ref

suspend fun commitValidCodeCoroutine(request: Ref.ObjectRef<RequestBody>) = ApiServiceHolder.apiService.getUserInfo(request.element)
