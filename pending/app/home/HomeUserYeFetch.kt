package app.home

import app.network.ApiServiceHolder

/**
 * Passes the ID card number straight through. The payload may be null.
 */
suspend fun HomeUserYeFetch(idCardNumber: String): ResponseBodyWrapper<HomeUserYeDto?> {
    return ApiServiceHolder.api.getPerMedTreatInfo(idCardNumber)
}
