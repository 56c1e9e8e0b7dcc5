/*
 * Open download entry point that subclasses can override. By default it passes every argument
 * unchanged to NetworkHelper.downloadFile.
 */
package app.privobex.nav2

import app.network2.BaseRepository
import app.network2.DownloadListener2
import app.network2.NetworkHelper
import java.io.File

open class DownloadHelper : BaseRepository() {
    open fun downloadFile(tag: String, url: String, file: File, listener: DownloadListener2) {
        NetworkHelper.downloadFile(tag, url, file, listener)
    }
}
