/*
 * Requests the balance record for an ID card number and returns the wrapped response unchecked.
 */
package app.home

import app.network.ApiServiceHolder
import com.beltadex.lib_common.bean.BaseHttpResponse as ResponseBodyWrapper
import app.home.HomeUserYeBean as HomeUserYeDto

suspend fun HomeUserYeFetch(idCardNumber: String): ResponseBodyWrapper<HomeUserYeDto> {
    return ApiServiceHolder.api.getPerMedTreatInfo(idCardNumber)
}
