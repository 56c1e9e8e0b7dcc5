package app.elromex.nav

import app.network.ApiServiceHolder
import app.network.request.PswRequest
import kotlin.jvm.internal.Ref

/**
 * Reads the holder's element when called, not when the holder was created.
 */
private suspend fun querySetPswH5Continuation(pswRequestState: Ref.ObjectRef<PswRequest>) = ApiServiceHolder.apiService.genChannelEcUrl(pswRequestState.element)
