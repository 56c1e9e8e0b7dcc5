/*
 * TBS listener whose download, install and progress callbacks all do nothing.
 */
package app.startup

import com.tencent.smtt.sdk.TbsListener

class TbsDownloadListener : TbsListener {
    override fun onDownloadFinish(code: Int) {}

    override fun onInstallFinish(code: Int) {}

    override fun onDownloadProgress(code: Int) {}
}
