package app.elromex.nav

import app.network.ApiServiceHolder
import okhttp3.RequestBody
import com.beltadex.lib_common.bean.BaseHttpResponse
import com.wy.gxyibaoapplication.bean.DzpzResult
import kotlin.jvm.internal.Ref

/**
 * Sends the request body when called, not when the continuation was created.
 */
internal class QuerySetPswH5Continuation(private val body: RequestBody) : suspend () -> BaseHttpResponse<DzpzResult> {
    override suspend fun invoke() = ApiServiceHolder.apiService.genChannelEcUrl(body)
}
