/*
 * Holds a pay channel and an order number, and passes both to getPaymentH5 on the shared API
 * service.
 */
package app.elromex.nav

import app.network.ApiServiceHolder

class QueryPayH5Coroutine(
    private val payChannel: String,
    private val orderNo: String
) {
    suspend fun queryPayH5(): Any {
        return ApiServiceHolder.apiService.getPaymentH5(payChannel, orderNo)
    }
}
