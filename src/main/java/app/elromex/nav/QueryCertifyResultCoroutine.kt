package app.elromex.nav

import app.network.ApiServiceHolder as ApiClient
import okhttp3.RequestBody
import app.elromex.ZfbFaceCertifyResultInfo as FaceQueryResult
import com.beltadex.lib_common.bean.BaseHttpResponse

/** Suspend block that queries the certify result with [requestBody]. */
internal fun queryCertifyResultCoroutine(requestBody: RequestBody): suspend () -> BaseHttpResponse<FaceQueryResult> = {
    ApiClient.api.faceQueryNeusoft(requestBody)
}
