/*
 * Holds the home page's state as StateFlows and fills them from requests made through the injected
 * DownloadHelper: the area list and each area's menus, the version check, a state query that picks
 * one of several H5 follow-ups, and file downloads opened with the QbSdk reader. Loading areas
 * emits cityListState and then calls changeCity, which sorts the chosen area's menus into the menu
 * flows. searchCityMenu filters the list that changeCity built, so it finds nothing before an area
 * is chosen. Some results reach the UI as EventBus posts rather than flows, such as the loading
 * indicator and the download dialog.
 */
package com.wy.gxyibaoapplication.compose_ui.main.gxyb

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.lifecycle.viewModelScope
import com.wy.gxyibaoapplication.bean.DzpzResult
import app.elromex.nav.isSuccess
import app.privobex.nav2.DRLoginTokenJob
import app.privobex.nav2.DiscardHttpResponse
import app.privobex.nav2.DownloadCallback
import app.privobex.nav2.DownloadHelper
import repository.FileReaderCallback
import app.privobex.nav2.GetCityChooseArrCoroutine
import app.privobex.nav2.GxybBundleData
import app.privobex.nav2.queryDzpzStateCoroutine
import app.privobex.nav2.queryPayH5Coroutine
import app.privobex.nav2.queryQrCodeH5Coroutine
import app.privobex.nav2.setPswH5Coroutine
import app.privobex.nav2.versionFetch
import app.privobex.util.AppUtils
import app.network2.DownloadListener2
import java.net.ConnectException
import com.baidu.location.BDLocation
import com.beltadex.lib_common.bean.BaseHttpResponse
import com.beltadex.lib_common.bean.EventBusPostData
import com.beltadex.lib_common.util.EventBusEnum
import com.tencent.mmkv.MMKV
import com.tencent.smtt.sdk.QbSdk
import com.wy.gxyibaoapplication.bean.AreaBean
import com.wy.gxyibaoapplication.bean.AreaCityBean
import com.wy.gxyibaoapplication.bean.GXYBHomeNoticeBean
import com.wy.gxyibaoapplication.bean.LoginUser
import com.wy.gxyibaoapplication.bean.MenuBean
import com.wy.gxyibaoapplication.bean.VersionInfo
import com.wy.gxyibaoapplication.config.YiBaoServerConfig
import java.io.File
import java.io.FileOutputStream
import java.net.SocketTimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import org.greenrobot.eventbus.EventBus
import viewmodel.BaseViewModel

/**
 * Every request and download goes through httpClient, and each request result is cast to
 * BaseHttpResponse of the bean that call expects.
 */
class GxybMainViewModel(val httpClient: DownloadHelper) : BaseViewModel() {

    companion object {
        /**
         * Builds a DRLoginTokenJob from the given values and runs it through launchIO, whose first
         * argument is false, with the view model passed in as the job's owner.
         */
        fun launchRequest(
            viewModel: GxybMainViewModel,
            idcard: String,
            psw: String,
            hand: String,
            showLoading: Boolean = false,
            isAutoLogin: Boolean = false
        ) {
            val gxybLogin = DRLoginTokenJob(
                showLoading = showLoading,
                viewModel = viewModel,
                username = idcard,
                password = psw,
                deviceId = hand,
                autoLogin = isAutoLogin
            )
            // The job is called with the launched coroutine's scope, so it runs inside the view
            // model's IO launch.
            viewModel.launchIO(false, block = { gxybLogin(this) })
        }
    }

    var location: BDLocation? = null
    /**
     * Set when a download starts and cleared in both onDownSuccess and onError; while it is true,
     * openFileByQbSdk only shows a toast instead of starting another download.
     */
    var downloading = false
    var hasLocationFix = false
    var repository: GxybBundleData? = null
    val mmkvStore = MMKV.defaultMMKV()

    val loginUserState = MutableStateFlow<LoginUser?>(null)
    val privacyDialogState = MutableStateFlow(false)
    /**
     * True while the area list request is in flight; it is cleared after a response and also in
     * the error handler.
     */
    val loadingState2 = MutableStateFlow(false)

    val flagState = MutableStateFlow(false)
    /**
     * Download progress text such as "0%" or "42%", or null when no download is shown; reset to
     * null at the start of openFileByQbSdk and when a download ends.
     */
    val fileOpenState = MutableStateFlow<String?>(null)
    var helpFilePath = "/helpFile/"

    /**
     * Non-null only after getVession finds a server version newer than the installed one.
     */
    val versionInfoState = MutableStateFlow<VersionInfo?>(null)

    val homeNoticeState = MutableStateFlow<GXYBHomeNoticeBean?>(null)
    val intState1 = MutableStateFlow(0)
    val intState2 = MutableStateFlow(0)
    val intState3 = MutableStateFlow(0)

    val yszcDialogState = MutableStateFlow(false)
    /**
     * Emits through viewModelScope so that code outside a coroutine can call it.
     */
    fun emitYszcDialog(boolean: Boolean) {
        viewModelScope.launch {
            yszcDialogState.emit(boolean)
        }
    }

    /**
     * The loaded areas; null before the first load and after any failed one.
     */
    val cityListState = MutableStateFlow<ArrayList<AreaCityBean>?>(null)
    /**
     * Kept across reloads so getCityChooseArr can select the same area again by its areaId.
     */
    val selectedCityState = MutableStateFlow<AreaCityBean?>(null)

    /**
     * menuState1 to menuState5 are filled by changeCity: parentType "1", "2" and "3" go to the
     * first three, menuState4 holds the first four of the "3" menus, and "4" goes to menuState5.
     */
    val menuState1 = MutableStateFlow(null as ArrayList<MenuBean>?)
    val menuState2 = MutableStateFlow(null as ArrayList<MenuBean>?)
    val menuState3 = MutableStateFlow(null as ArrayList<MenuBean>?)
    val menuState4 = MutableStateFlow(null as ArrayList<MenuBean>?)
    val menuState5 = MutableStateFlow(null as ArrayList<MenuBean>?)
    /**
     * Every menu of the chosen area that converts to a non-null bean, whatever its parentType;
     * searchCityMenu filters this list.
     */
    val searchMenuState = MutableStateFlow(null as ArrayList<MenuBean>?)
    /**
     * The chosen area's menus whose hot field is "1".
     */
    val menuState7 = MutableStateFlow(null as ArrayList<MenuBean>?)
    val searchResultState = MutableStateFlow(null as ArrayList<MenuBean>?)

    /**
     * Does nothing when no list is loaded or position is past its end. A null areaMenuList still
     * updates selectedCityState but leaves the earlier menus in place.
     */
    fun changeCity(position: Int) {
        viewModelScope.launch {
            val cityArr = cityListState.value ?: return@launch
            if (cityArr.size > position) {
                val item = cityArr[position]
                selectedCityState.emit(item)
                val menuList = item.areaMenuList
                if (menuList != null) {
                    val caidanList1 = ArrayList<MenuBean>()
                    val caidanList2 = ArrayList<MenuBean>()
                    val caidanList3 = ArrayList<MenuBean>()
                    val caidanList4 = ArrayList<MenuBean>()
                    val caidanList5 = ArrayList<MenuBean>()
                    val caidanListRedian = ArrayList<MenuBean>()
                    val caidanListSearch = ArrayList<MenuBean>()
                    // Example: an area whose menus have parentType 3, 3, 1, 3, 3, 3, all
                    // converting, gives menuState3 five entries, menuState4 the first four,
                    // menuState1 one, and searchMenuState all six.
                    for (menuBean in menuList) {
                        // getCaiDanByWebServer gets the menu and its image path (imgBasePath +
                        // icon); when it returns null, that menu is left out of every list.
                        val getServiceBean = YiBaoServerConfig.getCaiDanByWebServer(
                            menuBean,
                            menuBean.imgBasePath + menuBean.icon
                        )

                        if (getServiceBean != null) {
                            caidanListSearch.add(getServiceBean)
                        }
                        if (getServiceBean != null && menuBean.hot == "1") {
                            caidanListRedian.add(getServiceBean)
                        }
                        // A parentType other than "1" to "4" puts the menu only in the search
                        // list, and in the hot list if it is hot.
                        when (menuBean.parentType) {
                            "1" -> {
                                val service = YiBaoServerConfig.getCaiDanByWebServer(
                                    menuBean,
                                    menuBean.imgBasePath + menuBean.icon
                                )

                                if (service != null) {
                                    caidanList1.add(service)
                                }
                            }

                            "2" -> {
                                val service = YiBaoServerConfig.getCaiDanByWebServer(
                                    menuBean,
                                    menuBean.imgBasePath + menuBean.icon
                                )

                                if (service != null) {
                                    caidanList2.add(service)
                                }
                            }

                            "3" -> {
                                val service = YiBaoServerConfig.getCaiDanByWebServer(
                                    menuBean, menuBean.imgBasePath + menuBean.icon
                                )
                                if (service != null) {
                                    caidanList3.add(service)
                                    if (caidanList4.size < 4) {
                                        caidanList4.add(
                                            service
                                        )
                                    }
                                }

                            }

                            "4" -> {
                                val service = YiBaoServerConfig.getCaiDanByWebServer(
                                    menuBean, menuBean.imgBasePath + menuBean.icon
                                )
                                if (service != null) {
                                    caidanList5.add(service)
                                }

                            }
                        }
                    }
                    // The lists are emitted only after the whole menu list has been sorted.
                    viewModelScope.launch {
                        menuState1.emit(caidanList1)
                        menuState2.emit(caidanList2)
                        menuState3.emit(caidanList3)
                        menuState4.emit(caidanList4)
                        menuState5.emit(caidanList5)
                        menuState7.emit(caidanListRedian)
                        searchMenuState.emit(caidanListSearch)
                    }
                }
            }
        }
    }

    /**
     * On any error the area list is set to null and both loading flags are cleared. A
     * ConnectException or SocketTimeoutException also overwrites the cached AreaResData entry and
     * runs CityChooseResetTask and then CityChooseRetryTask.
     */
    fun getCityChooseArr() {
        launchIO(
            errorHandle = {
                if (it is ConnectException || it is SocketTimeoutException) {
                    viewModelScope.launch(Dispatchers.IO) {
                        MMKV.defaultMMKV().putString("AreaResData", "")
                    }
                    viewModelScope.launch { CityChooseResetTask(); CityChooseRetryTask() }
                }
                viewModelScope.launch {
                    cityListState.emit(null)
                    loadingState2.emit(false)
                    isRefreshing.emit(false)
                }
            }
        ) {
            // Both flags are cleared before the code is checked, so a non-200 answer also ends the
            // spinner.
            loadingState2.emit(true)
            val data = httpClient.request(
                { GetCityChooseArrCoroutine() }
            ) as BaseHttpResponse<AreaBean>
            loadingState2.emit(false)
            isRefreshing.emit(false)
            // Only a "200" answer with data replaces the list; other answers keep the list already
            // shown.
            if (data.code == "200") {
                if (data.data != null) {
                    // If the earlier areaId is not in the new list, indexOfFirst gives -1 and
                    // coerceAtLeast turns it into 0; a null areaCityList also gives 0, which
                    // changeCity then ignores.
                    cityListState.emit(data.data!!.areaCityList)
                    // Fills the menus of the area chosen before (the first area at the start).
                    changeCity(data.data!!.areaCityList?.indexOfFirst { it.areaId == selectedCityState.value?.areaId }?.coerceAtLeast(0) ?: 0)
                }
            }
        }
    }

    /**
     * isAuto is posted as the loading state, so a call with isAuto false shows no loading
     * indicator; isVerssionCheck only decides whether the up-to-date toast appears.
     */
    fun getVession(currentVerssion: String, isAuto: Boolean, isVerssionCheck: Boolean) {
        launchIO {
            EventBus.getDefault().post(EventBusPostData(EventBusEnum.COMPOSE_LOAD_STATE, isAuto))
            val response = httpClient.request(
                { versionFetch() }
            ) as BaseHttpResponse<VersionInfo>
            // The loading indicator is turned off before the code is checked; any code other than
            // "200" does nothing more.
            EventBus.getDefault().post(EventBusPostData(EventBusEnum.COMPOSE_LOAD_STATE, false))
            when (response.code) {
                "200" -> {
                    if (response.data == null) {
                        if (isVerssionCheck) {
                            AppUtils.showToast("已是最新版本")
                        }
                        versionInfoState.emit(null)
                    } else {
                        // A missing or blank version ends the check without emitting, so
                        // versionInfoState keeps its earlier value.
                        val info: VersionInfo = response.data ?: return@launchIO

                        val dbVesion = info.version ?: return@launchIO

                        if (dbVesion.isBlank() == true) {
                            return@launchIO
                        }
                        val dbMinVersion = info.minVersion
                        if (!dbMinVersion.isNullOrBlank()) {
                            // Versions are compared part by part as numbers, here and in the
                            // check below, so 1.10.0 is newer than 1.9.0.
                            if (compareVersions(currentVerssion, dbMinVersion) < 0) {
                                // The flag is set on the same info object that is emitted below,
                                // so collectors of versionInfoState see it.
                                info.necessary = "1"
                            }
                        }


                        // Example: installed 2.3.0 and server 2.3 compare equal because the
                        // missing third part counts as 0, so null is emitted. Installed 2.3.0 and
                        // server 2.10.1 differ at the second part (3 < 10), so info is emitted and
                        // the download dialog is posted.
                        if (compareVersions(currentVerssion, dbVesion) >= 0) {
                            if (isVerssionCheck) {
                                AppUtils.showToast("已是最新版本")
                            }
                            versionInfoState.emit(null)
                            return@launchIO
                        }

                        versionInfoState.emit(info)
                        EventBus.getDefault().post(
                            EventBusPostData(
                                EventBusEnum.SHOW_APP_DOWNLOAD_DIALOG,
                                ""
                            )
                        )
                    }
                }

                else -> {

                }
            }

        }
    }

    /**
     *
     * (打开文件)
     *
     */
    fun openFileByQbSdk(
        mContext: Context,
        filename: String?, downLoadUrl: String?, baseDownLoadUrl: String?,
        locationFileDir: String
    ) {
        // Clears any progress text left from an earlier download.
        viewModelScope.launch {
            fileOpenState.emit(null)
        }
        // The pieces are joined as plain strings, so locationFileDir needs a leading and a
        // trailing separator, in the form of "/helpFile/".
        val locationFileName =
            mContext.externalCacheDir.toString() + locationFileDir + filename
        // A file that was already downloaded is opened at once without any request.
        if (File(locationFileName).exists()) {
            QbSdk.openFileReader(mContext, locationFileName, null, FileReaderCallback)
        } else {
            val localFile = File(mContext.externalCacheDir.toString() + locationFileDir)
            if (!localFile.exists()) {
                localFile.mkdirs()
            }

            if (filename != null) {
                val localURL: File = File(locationFileName)

                if (downloading) {
                    AppUtils.showToast("正在下载")
                } else if (baseDownLoadUrl != null && !baseDownLoadUrl.isBlank() && downLoadUrl != null && !downLoadUrl.isBlank()) {
                    downloading = true
                    httpClient.downloadFile(
                        baseDownLoadUrl,
                        downLoadUrl, localURL,
                        object : DownloadListener2 {
                            override fun onStart() {
                                // The callbacks are not suspend functions, so each emit goes
                                // through viewModelScope.launch.
                                viewModelScope.launch {
                                    fileOpenState.emit("0%")
                                }
                            }

                            override fun onProgress(progress: Int) {
                                // 修改UI 更新进度条
                                viewModelScope.launch {
                                    fileOpenState.emit("$progress%")
                                }
                            }

                            override fun onDownSuccess(totalBytes: Long) {
                                downloading = false
                                viewModelScope.launch {
                                    fileOpenState.emit(null)
                                }
                                AppUtils.showToast("文件下载完毕")
                                // The file is not opened here; the path relative to the cache
                                // directory is posted on EventBus instead.
                                EventBus.getDefault().post(
                                    EventBusPostData(
                                        EventBusEnum.OPEN_QB_FILE_H5,
                                        locationFileDir + filename
                                    )
                                )
                            }

                            override fun onError(errorInfo: String) {
                                downloading = false
                                viewModelScope.launch {
                                    fileOpenState.emit(null)
                                }
                                AppUtils.showToast(errorInfo)
                            }
                        }
                    )
                } else {
                    AppUtils.showToast("下载地址出错")
                }

            }
        }
    }

    var currentAccessToken = ""
    /**
     * Posts the loading state, requests the status with DiscardHttpResponse, and lets isSuccess
     * check the response against "200" together with the loading-off event. Only a successful
     * response reaches the state check below.
     */
    fun queryDzpzState(
        token: String,
        authType: String,
        idcard: String,
        attachContext: Context,
        it: BDLocation?
    ) {
        currentAccessToken = authType
        launchIO {
            EventBus.getDefault().post(
                EventBusPostData(
                    EventBusEnum.COMPOSE_LOAD_STATE,
                    true
                )
            )

            val response = httpClient.request(
                { queryDzpzStateCoroutine(token) },
                DiscardHttpResponse
            ) as BaseHttpResponse<DzpzResult>

            if (isSuccess(
                    EventBus.getDefault(), EventBusPostData(
                        EventBusEnum.COMPOSE_LOAD_STATE, false
                    ), response, "200"
                )
            ) {

                // State "1" with flag "0" starts setPswH5Coroutine. With flag "1", authType "0"
                // starts the QR code flow and "1" starts the pay flow. States "2" and "3" both
                // post DZPZ_JIHUO_DIALOG. Any other state, flag or authType does nothing.
                when (response.data?.info?.state) {

                    "1" -> {

                        if (response.data?.info?.flag == "0") {

                            // Each follow-up runs in its own launchIO, separate from this query's
                            // coroutine.
                            launchIO(block = { setPswH5Coroutine(this@GxybMainViewModel, token, "android-app://dzpz.face?typeResult=setpsw", it, attachContext) })

                        } else if (response.data?.info?.flag == "1") {

                            if (authType == "0") {
                                launchIO(block = { queryQrCodeH5Coroutine(this@GxybMainViewModel, token, it, attachContext) })
                            } else if (authType == "1") {
                                launchIO(block = { queryPayH5Coroutine(it, authType, idcard, attachContext) })
                            }
                        }

                    }

                    "2" -> {
                        EventBus.getDefault().post(
                            EventBusPostData(
                                EventBusEnum.DZPZ_JIHUO_DIALOG,
                                ""
                            )
                        )
                    }

                    "3" -> {
                        EventBus.getDefault().post(
                            EventBusPostData(
                                EventBusEnum.DZPZ_JIHUO_DIALOG,
                                ""
                            )
                        )
                    }
                    else -> {

                    }
                }


            }
        }

    }

    /**
     * An empty string shows the whole searchable list. Otherwise menuName is matched with a
     * case-sensitive contains: with "Pay fees" and "Fee query", a search for "Fee" returns only
     * "Fee query". Menus with a null name never match, and a null searchMenuState gives an empty
     * result.
     */
    fun searchCityMenu(searchStr: String) {
        val searchReult = ArrayList<MenuBean>()

        if (searchStr == "") {
            launchUI {
                searchResultState.emit(searchMenuState.value)
            }
        } else {
            searchMenuState.value?.forEach {
                if(it.menuName?.contains(searchStr) == true){
                    searchReult.add(it)
                }

            }

            launchUI {
                searchResultState.emit(searchReult)
            }
        }


    }

    /**
     * Runs on Dispatchers.IO, decodes the string with Base64.DEFAULT, writes the image to imgFile
     * as a JPEG at quality 100 (replacing any file already there), and returns the decoded bitmap.
     */
    suspend fun base64ToBitmap(base64Str: String, imgFile: String) = withContext(Dispatchers.IO) {
        val imageByte = Base64.decode(base64Str, Base64.DEFAULT)
        val bitmap = BitmapFactory.decodeByteArray(imageByte, 0, imageByte.size)
        FileOutputStream(imgFile).use { fos ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
        }
        return@withContext bitmap
    }

    /** True while a pull-to-refresh of the home page runs. */
    val isRefreshing = MutableStateFlow(false)

    /** Pull-to-refresh: the areas, and with them the chosen area's menus, are loaded again. */
    fun refresh() {
        // getCityChooseArr clears isRefreshing both after a response and in its error handler.
        launchIO {
            isRefreshing.emit(true)
            getCityChooseArr()
        }
    }

    /** Switches the home page's menu tab to [index]. */
    fun triggerAdChange(index: Int) {
        viewModelScope.launch { intState1.emit(index) }
    }

    /**
     * The DR token request for the logged-in user ([launchRequest] above); [next] marks the automatic
     * login at the start, after which the home page reloads the balance.
     */
    fun launchRequest(account: String?, aac002: String?, userName: String?, next: Boolean = false) =
        launchRequest(this, account.toString(), aac002.toString(), userName.toString(), isAutoLogin = next)
}

/** Compares dotted versions part by part as numbers; a missing or non-numeric part counts as 0. */
private fun compareVersions(version: String, other: String): Int {
    val parts = version.split(".")
    val otherParts = other.split(".")
    // Example: "1.10" against "1.9.5" is equal at the first part, 10 > 9 at the second, so the
    // result is positive before the third part is checked; "1.2" against "1.2.0" returns 0.
    for (i in 0 until maxOf(parts.size, otherParts.size)) {
        val diff = (parts.getOrNull(i)?.toIntOrNull() ?: 0).compareTo(otherParts.getOrNull(i)?.toIntOrNull() ?: 0)
        if (diff != 0) return diff
    }
    return 0
}
