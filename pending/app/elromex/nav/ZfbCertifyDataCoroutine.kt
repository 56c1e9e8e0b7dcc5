package app.elromex.nav

import app.api.ApiClient
import okhttp3.RequestBody

/** Suspend block that requests the Zfb certify data with [requestBody]. */
internal fun zfbCertifyDataCoroutine(requestBody: RequestBody): suspend () -> Any? = {
    ApiClient.api.getZfbCertifyData(requestBody)
}
