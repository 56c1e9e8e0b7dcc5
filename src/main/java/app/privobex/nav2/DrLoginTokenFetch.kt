/*
 * Passes the token, time and sign straight to the shared API holder's loginNeusoft call and
 * returns its wrapped DRLoginResult response unchanged.
 */
package app.privobex.nav2

import app.network.ApiServiceHolder
import com.beltadex.lib_common.bean.BaseHttpResponse
import com.wy.gxyibaoapplication.bean.DRLoginResult

suspend fun drLoginTokenFetch(token: String, time: String, sign: String): BaseHttpResponse<DRLoginResult> =
    ApiServiceHolder.api.loginNeusoft(
        token, time, sign
    )
