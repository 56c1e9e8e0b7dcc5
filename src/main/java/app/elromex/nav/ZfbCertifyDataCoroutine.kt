package app.elromex.nav

import app.network.ApiServiceHolder as ApiClient
import okhttp3.RequestBody

/** Suspend block that requests the Zfb certify data with [requestBody]. */
internal fun zfbCertifyDataCoroutine(requestBody: RequestBody): suspend () -> Any? = {
    ApiClient.api.faceInitNeusoft(requestBody)
}
