/*
 * Downloads a help file into the app's external cache, or opens it if it is already there, and
 * checks the state of the user's electronic voucher before choosing one of three H5 URL queries.
 * Network work runs in launchIO coroutines. Loading state is broadcast over EventBus around the
 * voucher request. The download listener and the three query coroutine classes each receive this
 * view model, so they can reach its public fields such as downloading, queryType and the state
 * flows.
 */
package com.wy.gxyibaoapplication.viewModel

import android.content.Context
import android.os.Environment
import com.baidu.location.BDLocation
import com.beltadex.lib_common.bean.EventBusPostData
import com.beltadex.lib_common.util.EventBusEnum
import com.tencent.smtt.sdk.QbSdk
import com.wy.gxyibaoapplication.bean.ChoosePelbeVik
import com.wy.gxyibaoapplication.bean.DRLoginResult
import app.hz.h5.HZDownloadListener
import app.hz.h5.PayH5QueryCoroutine
import app.hz.h5.QrCodeH5QueryCoroutine
import app.hz.h5.SetPswH5QueryCoroutine
import id.HZActivityRepository as HZRepository
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import org.greenrobot.eventbus.EventBus
import app.privobex.util.AppUtils as ToastUtil
import viewmodel.BaseViewModel

class HZActivityViewModel(
    val repository: HZRepository
) : BaseViewModel() {

    /**
     * 获取定位坐标
     */
    var location: BDLocation? = null
    var choosePelbeVik: ChoosePelbeVik? = null
    /**
     * 下载帮助文件状态(防止重复点击)
     */
    var downloading = false
    var loginState = MutableStateFlow(DRLoginResult())
    var loadingState4 = MutableStateFlow(false)
    var queryType = ""
    var stateText : MutableStateFlow<String?> = MutableStateFlow(null)

    var helpFileDir = "/helpFile/"
    fun downloadHelpFile(context: Context, fileName: String?, downloadUrl: String?, baseDownloadUrl: String?, locationFileDir: String) {
        Environment.getExternalStorageDirectory()!!
        // The path joins the cache dir, locationFileDir and fileName, so "/x/cache", "/helpFile/"
        // and "a.pdf" give "/x/cache/helpFile/a.pdf". A null fileName makes the path end in the
        // text "null".
        val secondPath = context.externalCacheDir.toString() + locationFileDir + fileName
        // A file already at that path is opened in the file reader instead of being downloaded
        // again.
        if (!File(secondPath).exists()){
            val saveFileDir = File(context.externalCacheDir.toString() + locationFileDir)
            if (!saveFileDir.exists()){
                saveFileDir.mkdirs()
            }
            // With a null fileName the directory is still created, but nothing is downloaded and
            // no toast is shown.
            fileName?.apply {
                val saveFile = File(secondPath)
                if (downloading) {
                    ToastUtil.showToast("正在下载")
                } else {
                   // Both the base URL and the relative URL must be non-blank; otherwise the user
                   // sees an address-error toast and downloading stays unchanged.
                   if (!baseDownloadUrl.isNullOrBlank() && !downloadUrl.isNullOrBlank()){
                       downloading = true
                       // Inside apply, this refers to fileName, so the listener receives the view
                       // model, the folder and the file name.
                       repository.downloadFile(baseDownloadUrl.toString(), downloadUrl, saveFile, HZDownloadListener(this@HZActivityViewModel, locationFileDir, this))
                   }else{
                       ToastUtil.showToast("下载地址出错")
                   }
                }
            }
        }else{
            QbSdk.openFileReader(context, secondPath, null) { }
        }
    }

    /**
     * 查找电子凭证是否激活以及人脸是否核验
     */
    fun queryDzpzState(accessToken: String, queryType: String, idCard: String, context: Context, location: BDLocation?) {
        // Stored on the view model before the coroutine starts, so other holders of this view
        // model can read which query was requested.
        this.queryType = queryType
        launchIO {
            // The loading indicator is turned on before the request and turned off after it,
            // whatever the response.
            EventBus.getDefault().post(EventBusPostData(EventBusEnum.COMPOSE_LOAD_STATE, true))
            val response = repository.queryDzpzState(accessToken)
            EventBus.getDefault().post(EventBusPostData(EventBusEnum.COMPOSE_LOAD_STATE, false))
            // Only code "200" leads to any further action, and any other code ends the flow
            // silently.
            if (response.code == "200") {
                // Type "1" is checked further by status, while types "2" and "3" both post the
                // activation dialog event. Any other type does nothing.
                when (response.data?.info?.type) {
                    "1" -> {
                        when (response.data?.info?.status) {
                            "0" -> {
                                // Status "0" leads to the set-password page, with a redirect URL
                                // carrying typeResult=setpsw.
                                querySetPswUrl(accessToken, "android-app://dzpz.face?typeResult=setpsw", location, context)
                            }
                            "1" -> {
                                // This branches on the queryType parameter: "0" asks for the
                                // QR-code URL and "1" asks for the payment URL.
                                when (queryType) {
                                    "0" -> {
                                        queryQrCodeUrl(accessToken, location, context)
                                    }
                                    "1" -> {
                                        queryPayUrl(context, accessToken, idCard, location)
                                    }
                                }
                            }
                        }
                    }
                    "2" -> {
                        EventBus.getDefault().post(EventBusPostData(EventBusEnum.ZQ_DZPZ_JIHUO_DIALOG, ""))
                    }
                    "3" -> {
                        EventBus.getDefault().post(EventBusPostData(EventBusEnum.ZQ_DZPZ_JIHUO_DIALOG, ""))
                    }
                }
            }
        }
    }

    /**
     * Each of the three query methods launches its own IO coroutine that builds the matching query
     * object with this view model.
     */
    fun querySetPswUrl(accessToken: String, redirectURL: String, location: BDLocation?, context: Context) {
        launchIO { SetPswH5QueryCoroutine(this@HZActivityViewModel, accessToken, redirectURL, location, context) }
    }

    fun queryQrCodeUrl(accessToken: String, location: BDLocation?, context: Context) {
        launchIO { QrCodeH5QueryCoroutine(this@HZActivityViewModel, accessToken, location, context) }
    }

    fun queryPayUrl(context: Context, accessToken: String, idCard: String, location: BDLocation?) {
        launchIO { PayH5QueryCoroutine(location, this@HZActivityViewModel, accessToken, idCard, context) }
    }
}
