package app.hz.repository

import app.network.ApiServiceHolder
import com.beltadex.lib_common.bean.BaseHttpResponse
import com.wy.gxyibaoapplication.bean.DzpzResult
import okhttp3.RequestBody

/** The e-voucher set-password page (gen-chnl-ec-url with [body] {certifyId, redirectURL}; info.url). */
class CertifyRequest(
    private val body: RequestBody
) : suspend () -> BaseHttpResponse<DzpzResult> {
    override suspend fun invoke(): BaseHttpResponse<DzpzResult> =
        ApiServiceHolder.apiService.genChannelEcUrl(body)
}

/** The answer handler of [CertifyRequest] for negative codes: nothing beyond BaseRepository's toast. */
object CertifyRequestType : (BaseHttpResponse<*>) -> Unit {
    override fun invoke(response: BaseHttpResponse<*>) {}
}

/** The answer handler of [PayRequest] for negative codes: nothing beyond BaseRepository's toast. */
object PayRequestType : (BaseHttpResponse<*>) -> Unit {
    override fun invoke(response: BaseHttpResponse<*>) {}
}
