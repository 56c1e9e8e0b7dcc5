/*
 * Suspends while the shared API service fetches the payment H5 for an order.
 */
package app.privobex.nav2

import app.network.ApiServiceHolder

suspend fun queryPayH5Continuation(orderNo: String, orderUrl: String) =
    ApiServiceHolder.apiService.getPaymentH5(orderNo, orderUrl)
