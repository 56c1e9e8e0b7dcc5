/*
 * Suspends while the shared API service generates a page URL for QR text.
 */
package app.privobex.nav2

import app.network.ApiServiceHolder

suspend fun queryQrCodeH5Continuation(qrCodeText: String) =
    ApiServiceHolder.apiService.genQrCodePageUrl(qrCodeText)
