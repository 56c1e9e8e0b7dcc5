/*
 * Wraps the QR-code page URL request as a suspend call that a repository can run later.
 */
package app.elromex.nav

import app.network.ApiServiceHolder
import com.beltadex.lib_common.bean.BaseHttpResponse
import com.wy.gxyibaoapplication.bean.DzpzResult

internal class QueryQrCodeH5Continuation(private val qrCodePageRequestBean: String?) : suspend () -> BaseHttpResponse<DzpzResult> {
    /**
     * A null request bean is sent as the text "null".
     */
    override suspend fun invoke() = ApiServiceHolder.apiService.genQrCodePageUrl(qrCodePageRequestBean.toString())
}
