package app.login2

import app.network.ApiServiceHolder
import kotlin.jvm.internal.Ref
import qg.g0_2

class UnlockAccountSuspendLambda(private val resultHolder: Ref.ObjectRef<g0_2>) {
    /**
     * Reads the holder's element only when invoked, so later reassignment is picked up.
     */
    suspend fun invokeLambda(): Any? = ApiServiceHolder.apiService.unlockAccount(resultHolder.element)
}
