package id

import app.network.ApiServiceHolder
import app.network2.BaseRepository
import app.network2.DownloadListener2
import app.network2.NetworkHelper
import java.io.File

/** Requests of the zone app: help file downloads and the e-voucher state. */
open class HZActivityRepository : BaseRepository() {

    /** Downloads [url] from [baseUrl] into [file], reporting to [listener]. */
    fun downloadFile(baseUrl: String, url: String, file: File, listener: DownloadListener2) {
        NetworkHelper.downloadFile(baseUrl, url, file, listener)
    }

    /** The e-voucher state of the person whose DR token is [accessToken]. */
    suspend fun queryDzpzState(accessToken: String) =
        request({ ApiServiceHolder.api.queryEcStatus(accessToken) })
}
