/*
 * Shows a paged, cached list of help documents and opens or downloads a chosen help file in the
 * app's external cache folder helpFile. helpPages loads pages of 20 from HelpManagerPagingSource
 * over the repository and is cached in viewModelScope, so all collectors share the loaded pages.
 * openOrDownload first checks that the path stays inside helpFile. It then opens a file that
 * already exists with the QbSdk reader, or else creates the folder and starts a download, and the
 * downloading flag turns away further downloads while it is true.
 */
package com.wy.gxyibaoapplication.compose_ui.page.gxyb.helpManager

import android.content.Context
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.tencent.smtt.sdk.QbSdk
import com.wy.gxyibaoapplication.bean.HelpManageBean
import app.privobex.util.AppUtils
import app.helpmanager.FileReaderCallback
import app.helpmanager.HelpFileDownloadListener
import app.helpmanager.HelpManagerPagingSource
import app.helpmanager.HelpManagerRepository
import app.network2.NetworkHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import viewmodel.BaseViewModel
import java.io.File

class HelpManagerViewModel(val repository: HelpManagerRepository) : BaseViewModel() {

    var downloading = false
    var searchKeyword = MutableStateFlow<String?>(null)

    var helpPages: Flow<PagingData<HelpManageBean>> = Pager(
        config = PagingConfig(
            pageSize = 20,
            prefetchDistance = 2,     // 提前触发下一页
            initialLoadSize = 20,
        ),
        pagingSourceFactory = { HelpManagerPagingSource(repository) }
    ).flow.cachedIn(viewModelScope)

    /**
     * 点击查看或下载方法
     */
    fun openOrDownload(
        context:Context,
        fileName: String?,
        downloadUrl: String?,
        baseDownloadUrl: String?
    ) {
        val filePath = "${context.externalCacheDir}/helpFile/${fileName}"
        // fileName comes from the caller, so "../a.pdf" would resolve to the cache folder itself;
        // the canonical check rejects that with a toast before anything is opened or written.
        if (!isInsideDir(File("${context.externalCacheDir}/helpFile/"), File(filePath))) {
            AppUtils.showToast("下载地址出错")
            return
        }
        if (File(filePath).exists()) {
            //打开文件
            QbSdk.openFileReader(context, filePath, null, FileReaderCallback)
        } else {
            //下载文件
            val file = File("${context.externalCacheDir}/helpFile/")
            if (!file.exists())
                file.mkdirs()
            // With a null name the path ends in "null", which passes the check, but no download
            // starts.
            fileName?.let { fileNameNon ->
                val fileDir = File(filePath)

                if (downloading) {
                    AppUtils.showToast("正在下载")
                } else {
                    if (baseDownloadUrl.isNullOrBlank() || downloadUrl.isNullOrBlank()) {
                        AppUtils.showToast("下载地址出错")
                    } else {
                        // The flag is set before the call, so a second tap during the download
                        // only shows "正在下载".
                        downloading = true
                        NetworkHelper.downloadFile(
                            baseDownloadUrl.toString(),
                            downloadUrl,
                            fileDir,
                            HelpFileDownloadListener(this, fileNameNon),
                        )
                    }
                }
            }
        }
    }

    private fun isInsideDir(dir: File, target: File): Boolean {
        // The trailing separator stops a sibling folder such as helpFile2 from matching the
        // helpFile prefix.
        val dirPath = dir.canonicalPath + File.separator
        return target.canonicalPath.startsWith(dirPath)
    }
}
