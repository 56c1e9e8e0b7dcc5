/*
 * Suspends on the API's queryEcStatus for a card number and returns its response. Any exception
 * reaches the caller.
 */
package app.privobex.nav2

import app.network.ApiServiceHolder
import com.beltadex.lib_common.bean.BaseHttpResponse
import com.wy.gxyibaoapplication.bean.DzpzResult

suspend fun queryDzpzStateCoroutine(cardNo: String): BaseHttpResponse<DzpzResult> {
    return ApiServiceHolder.api.queryEcStatus(cardNo)
}
