package app.hz.repository

import app.network.ApiServiceHolder
import com.beltadex.lib_common.bean.BaseHttpResponse
import com.wy.gxyibaoapplication.bean.DzpzResult

/** The e-voucher QR code page of the person whose DR token is [accessToken] (info.url). */
class QrCodeRequest(
    private val accessToken: String
) : suspend () -> BaseHttpResponse<DzpzResult> {
    override suspend fun invoke(): BaseHttpResponse<DzpzResult> =
        ApiServiceHolder.apiService.genQrCodePageUrl(accessToken)
}

/** The answer handler of [QrCodeRequest] for negative codes: nothing beyond BaseRepository's toast. */
object QrCodeRequestType : (BaseHttpResponse<*>) -> Unit {
    override fun invoke(response: BaseHttpResponse<*>) {}
}
