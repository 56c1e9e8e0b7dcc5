package app.hz.repository

import app.network.ApiServiceHolder
import com.beltadex.lib_common.bean.BaseHttpResponse

/**
 * The e-voucher payment page's URL for [idCard]; [location] ("longitude,latitude") goes in the
 * uldLatlnt header.
 */
class PayRequest(
    private val location: String,
    private val idCard: String
) : suspend () -> BaseHttpResponse<String> {
    override suspend fun invoke(): BaseHttpResponse<String> =
        ApiServiceHolder.apiService.getPaymentH5(location, idCard)
}
