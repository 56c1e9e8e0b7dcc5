/*
 * Application entry point. onCreate sets up the global holders, logging, a chained crash handler
 * and MMKV. It starts the X5 web kernel only when a stored consent flag reads true. initX5
 * registers the kernel settings and a listener before starting the X5 environment, and its
 * callback handles a failed kernel load.
 */
package app.startup

import android.app.Application
import android.content.Context
import app.holder.ApplicationHolder
import app.log.LogSetup
import app.util.AppContextHolder
import app.util.DebugLogger
import app.util2.CrashHandler
import com.tencent.mmkv.MMKV

/**
 * 应用入口 Application。
 * 用户同意隐私政策后才初始化 X5 内核。
 */
open class GxybApplication : Application() {

    companion object {
        /**
         * Set in onCreate, so it stays null until the application has been created.
         */
        var current: GxybApplication? = null
    }

    override fun onCreate() {
        super.onCreate()
        current = this
        AppContextHolder.context = applicationContext
        AppContextHolder.ready = false

        DebugLogger.tag = "FileLogger"
        DebugLogger.debugEnabled = false

        ApplicationHolder.application = this
        LogSetup.init("")
        // Crashes are logged under externalCacheDir/gxyb_exception with a toast, then handed on.
        if (Thread.getDefaultUncaughtExceptionHandler() !is CrashHandler) CrashHandler.lazyInstance.value.let {
            it.mContext = this
            it.defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler(it)
        }

        // MMKV has to be initialized before defaultMMKV is read just below.
        MMKV.initialize(this)

        if (MMKV.defaultMMKV().decodeBool("user_agree_yszc", false)) {
            initX5()
        }
    }

    private fun initX5() {
        val map = HashMap<String, Any>()
        map["use_speedy_classloader"] = true
        map["use_dexloader_service"] = true
        com.tencent.smtt.sdk.QbSdk.initTbsSettings(map)
        com.tencent.smtt.sdk.QbSdk.setTbsListener(TbsDownloadListener())

        com.tencent.smtt.sdk.QbSdk.initX5Environment(applicationContext, object : com.tencent.smtt.sdk.QbSdk.PreInitCallback {
            override fun onCoreInitFinished() {}

            override fun onViewInitFinished(isX5: Boolean) {
                // X5 内核加载失败且处于 WiFi 下时，重置并重新下载内核
                if (!isX5) {
                    val cm = this@GxybApplication.getSystemService(Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
                    // With no active network, activeNetworkInfo is null and no reset or download
                    // happens.
                    val info = cm.activeNetworkInfo
                    if (info != null && info.type == android.net.ConnectivityManager.TYPE_WIFI) {
                        if (!com.tencent.smtt.sdk.TbsDownloader.isDownloading()) {
                            com.tencent.smtt.sdk.QbSdk.reset(this@GxybApplication)
                            com.tencent.smtt.sdk.TbsDownloader.startDownload(this@GxybApplication)
                        }
                    }
                }
            }
        })
    }
}
