/*
 * Callbacks for a download's start, percentage progress, failure and success.
 */
package app.network2

interface DownloadListener2 {
    fun onStart()
    fun onProgress(progress: Int)
     fun onError(message: String)
    fun onDownSuccess(totalBytes: Long)
}
