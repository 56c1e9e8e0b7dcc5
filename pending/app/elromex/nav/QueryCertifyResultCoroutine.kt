package app.elromex.nav

import app.api.ApiClient
import okhttp3.RequestBody

/** Suspend block that queries the certify result with [requestBody]. */
internal fun queryCertifyResultCoroutine(requestBody: RequestBody): suspend () -> Any? = {
    ApiClient.api.queryCertifyResult(requestBody)
}
