package app.elromex.nav

import app.network.ApiServiceHolder

/**
 * Passes the request string straight to the service, with no error handling here.
 */
private suspend fun queryQrCodeH5Continuation(qrCodePageRequestBean: String) = ApiServiceHolder.apiService.genQrCodePageUrl(qrCodePageRequestBean)
