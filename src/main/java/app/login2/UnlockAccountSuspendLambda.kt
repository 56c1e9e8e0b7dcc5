/*
 * Posts whatever body the Ref holds at call time to apiService.unlockAccount and returns the
 * result untyped.
 */
package app.login2

import app.network.ApiServiceHolder
import kotlin.jvm.internal.Ref
import okhttp3.RequestBody

class UnlockAccountSuspendLambda(private val body: Ref.ObjectRef<RequestBody>) {
    suspend fun invokeLambda(): Any? = ApiServiceHolder.apiService.unlockAccount(body.element)
}
