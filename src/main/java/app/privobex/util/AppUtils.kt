/*
 * Shared helpers for reading assets, formatting dates, checking login state, copying files,
 * scaling screen density, paging menus, checking fingerprint support and turning Uris into file
 * paths. Helpers that need the user to act do not navigate or show anything themselves; they post
 * EventBusPostData events, such as login, token refresh or toast, for subscribers to handle.
 * isAccessTokenValid, checkAccountBound and exitAccount all work on AppConfig.loginUser, which
 * exitAccount clears. The object keeps mutable state between calls: the last accepted click time
 * for isFastClick, and base densities that adaptScreenDensity captures on its first call.
 * getFilePathFromUri sends its content queries through getDataColumn, and openFileFromCache copies
 * assets through writeStreamToFile.
 */
package app.privobex.util

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.app.KeyguardManager
import android.content.ComponentCallbacks
import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.content.res.Configuration
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.util.DisplayMetrics
import androidx.core.content.FileProvider
import app.startup.GxybApplication
import com.google.gson.Gson
import com.beltadex.lib_common.bean.EventBusPostData
import com.beltadex.lib_common.util.EventBusEnum
import com.tencent.mmkv.MMKV
import com.tencent.smtt.sdk.QbSdk
import com.wy.gxyibaoapplication.bean.SplitMenuBean
import fingerprint.FingerprintHelper
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import kotlin.math.ceil

/**
 * 工具方法
 */
object AppUtils {
    /**
     * Time in milliseconds of the last click that isFastClick accepted. Because it starts at 0,
     * the first click is always accepted.
     */
    private var lastClickTime: Long = 0
    private var densityAdapted = false
    /**
     * System density captured on the first adaptScreenDensity call, before any overwrite. It is
     * later used as the divisor of the font-scale ratio.
     */
    private var baseDensity = 0f
    /**
     * Doubles as the "not captured yet" flag: 0 means adaptScreenDensity has not stored base
     * values yet. A font-scale change refreshes it.
     */
    private var baseScaledDensity = 0f
    private val gson: Gson by lazy {
        Gson()
    }

    /**
     * Opens the asset through the application's resources and decodes it with the named charset.
     * It returns "" when the application or resources are unavailable, or when opening, reading or
     * the charset name fails.
     */
    fun readAssetText(fileName: String?, encodingCode: String = "UTF-8"): String {
        var inputStream: InputStream? = null
        var text = ""
        try {
            // A null file name is opened as an empty name, which fails and is caught.
            inputStream = GxybApplication.current?.resources?.assets?.open(fileName.orEmpty())
            if (inputStream == null) {
                return text
            }
            // The buffer is sized from available(), and the asset is read in a single call.
            val byteArray = ByteArray(inputStream.available())
            inputStream.read(byteArray)
            text =
                byteArray.toString(charset = Charset.forName(encodingCode))
            return text
        } catch (e: Exception) {
            e.message!!
        } finally {
            // Runs on every exit, including the early return and the catch path, so the stream is
            // always released once it was opened.
            inputStream?.close()
        }
        return text
    }

    /**
     * Returns true only when the logged-in user has a non-blank access token. A missing user
     * counts as blank. Otherwise it posts REFTESH_DRTOKEN so a subscriber can fetch a new token,
     * then returns false.
     */
    fun isAccessTokenValid(): Boolean {
        var valid = false
        if (AppConfig.loginUser?.drResult?.data?.accessToken.isNullOrBlank()) {
            EventBus.getDefault().post(EventBusPostData(
                EventBusEnum.REFTESH_DRTOKEN, ""))
        } else {
            valid = true
        }
        return valid
    }

    /**
     * Has three outcomes, and each call posts at most one event. With no user it posts
     * GOTO_LOGIN_FRAGMNET. With a user but a blank account it posts PERFECT_ACCOUNT_MOBILE with a
     * prompt message. Only a user with an account returns true.
     */
    fun checkAccountBound(): Boolean {
        var bound = false
        if (AppConfig.loginUser == null) {
            EventBus.getDefault().post(EventBusPostData(
                EventBusEnum.GOTO_LOGIN_FRAGMNET, ""))
        }
        else if (AppConfig.loginUser!!.account.isNullOrBlank()) {
            EventBus.getDefault().post(EventBusPostData(
                EventBusEnum.PERFECT_ACCOUNT_MOBILE, "尚未绑定手机号"))
        }
        else {
            bound = true
        }
        return bound
    }

    /** 格式化服务（投保）时间 只取年月日*/
    @SuppressLint("SimpleDateFormat")
    fun toDateOnly(time: String?): String {
        // The input must start with "yyyy-MM-dd HH:mm". DateFormat.parse ignores text after the
        // parsed part, so a trailing ":ss" still works. Unparsable input is returned unchanged,
        // and null is returned as "".
        return try {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
            val date: Date = dateFormat.parse(time)
            val timeto = SimpleDateFormat("yyyy-MM-dd").format(date)
            timeto
        } catch (e: Exception) {
            time ?: ""
        }
    }

    /**
     * 时间戳转日期格式
     */
    @SuppressLint("SimpleDateFormat")
    fun formatTimestamp(timestamp: String?): String {
        // The input is read as milliseconds since the epoch and printed in the device time zone.
        // "" is returned as is. A non-numeric string is returned unchanged, because the
        // NumberFormatException is caught. Null makes format fail, and the catch returns "".
        return try {
            if (timestamp != "")
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(timestamp?.toLong()?.let {
                    Date(it)
                })
            else
                timestamp ?: ""
        } catch (e: Exception) {
            timestamp ?: ""
        }
    }

    //查询Uri对应的_data列，得到文件路径
    fun getDataColumn(
        context: Context,
        uri: Uri,
        selection: String?,
        selectionArgs: Array<String>?,
    ): String? {
        // Queries only the "_data" column and returns its value from the first row. A null or
        // empty cursor gives null. A result without that column throws from getColumnIndexOrThrow
        // to the caller. The cursor is closed in finally on every path.
        var cursor: Cursor? = null
        val column = "_data"
        val projection = arrayOf(column)
        try {
            cursor = context.contentResolver.query(
                uri, projection, selection, selectionArgs,
                null
            )
            return if (cursor != null && cursor.moveToFirst()) {
                val index: Int = cursor.getColumnIndexOrThrow(column)
                cursor.getString(index)
            } else {
                null
            }
        } finally {
            cursor?.close()
        }
    }

    /**
     * 时间获取
     */
    @SuppressLint("SimpleDateFormat")
    fun formatNow(dateformat: String): String {
        // The pattern is applied to the current time in the default time zone. An invalid pattern
        // throws IllegalArgumentException, which is not caught here.
        val formatter = SimpleDateFormat(dateformat)
        val curDate: Date = Calendar.getInstance().time
        return formatter.format(curDate)
    }

    /**
     * Starts the given activity from [context] (the splash starts the guide or the main screen
     * this way, from its own thread).
     */
    fun startActivity(context: Context, cls: Class<*>) {
        context.startActivity(android.content.Intent(context, cls))
    }

    /** [dp] in pixels on this screen, rounded to the nearest pixel. */
    fun dp2px(context: Context, dp: Float): Int {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 10dp at density
        // 2.75 gives 27.5 + 0.5 = 28.0, so 28px.
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    /**
     * 防止快速连击产生多个事件
     */
    fun isFastClick(): Boolean {
        // Returns false ("not fast") only when more than 700 ms have passed since the last
        // accepted click, and then records the new time. Rejected taps do not move the reference.
        // Example: accepted at 1000, a tap at 1500 gives true, and a tap at 1800 gives false
        // because 800 > 700.
        var flag = true
        val currentClickTime = System.currentTimeMillis()
        if (currentClickTime - lastClickTime > 700) {
            flag = false
            lastClickTime = currentClickTime
        }
        return flag
    }

    /**
     * 判断Uri的FileProvider是不是当前App的
     */
    fun Uri.isAppFileProviderUri(): Boolean {
        // The authority must equal "<package>.fileProvider", the same authority getFileUri builds.
        // A fixed authority is compared only when the application or its package name is
        // unavailable.
        val contentProviderName = GxybApplication.current?.packageName
        return if (!contentProviderName.isNullOrBlank()) {
            "$contentProviderName.fileProvider" == this.authority
        } else {
            "com.beltadex.gxyibaoapplication.fileProvider" == this.authority
        }
    }

    /**
     * 将asse下的文件拷贝到本应用本地目录,以便读取
     */
    fun openFileFromCache(
        context: Context?,
        assetsFileName: String?,
        cacheFilePath: String,
        callback: Callback?
    ) {
        // If the cache file already exists, it is opened in QbSdk's file reader and the callback
        // is never called. Otherwise the asset is only copied to cacheFilePath, not opened, and
        // the result reaches the caller through the callback. A failure to open the asset is
        // swallowed, and the callback is not called in that case.
        val file = File(cacheFilePath)
        if (file.exists()) {
            //直接打开
            QbSdk.openFileReader(context, cacheFilePath, null) { }
        } else {
            var `is`: InputStream? = null
            try {
                `is` = GxybApplication.current?.resources?.assets?.open(assetsFileName.orEmpty())
                if (`is` != null) {
                    writeStreamToFile(`is`, file, callback)
                }
            } catch (e: Exception) {
                e.message!!
            } finally {
                // writeStreamToFile also closes the stream on success. A second close of an
                // InputStream has no effect.
                `is`?.close()
            }
        }
    }

    /**
     * 退出账号: forgets the logged-in user, turns off the next start's auto login and tells the
     * app (EXIT_ACCOUT) so its screens drop the user too.
     */
    fun exitAccount() {
        // The user is cleared before the event is posted, so subscribers reacting to EXIT_ACCOUT
        // already see no user. The login checks above then treat the app as logged out.
        AppConfig.loginUser = null
        // Written to the default MMKV instance, so the flag persists across restarts.
        MMKV.defaultMMKV().putBoolean("userInfo_auto_login", false)
        EventBus.getDefault().post(EventBusPostData(EventBusEnum.EXIT_ACCOUT, ""))
    }

    /**
     * 发送全局广播
     *
     * */
    fun showToast(msg: String) {
        // Nothing is shown here. The message travels as SEND_TOAST to whichever subscriber
        // displays it. checkFingerprintAvailable reports each of its failures this way.
        EventBus.getDefault().post(EventBusPostData(
            EventBusEnum.SEND_TOAST, msg))
    }

    /**
     * 屏幕适配
     */
    fun adaptScreenDensity(activity: Activity, application: Application) {
        // The base values and the component callback are set up only once per process, on the
        // first call. Later calls reuse them.
        if (baseScaledDensity == 0f) {
            baseDensity = application.resources.displayMetrics.density
            baseScaledDensity = application.resources.displayMetrics.scaledDensity
            application.registerComponentCallbacks(object : ComponentCallbacks {
                override fun onConfigurationChanged(newConfig: Configuration) {
                    // Keeps the user's font size in the base so that the next call scales text
                    // with the current setting.
                    if (newConfig.fontScale > 0) {
                        baseScaledDensity = application.resources.displayMetrics.scaledDensity
                    }
                }

                override fun onLowMemory() {}
            })
        }
        // 以360dp宽度为基准
        val targetDensity = application.resources.displayMetrics.widthPixels / 360f
        // Keeps the system ratio of text scale to density. Example: a base of 2.75 and 3.025 (font
        // scale 1.1), with a target of 3.0, gives 3.3.
        val targetScaledDensity = targetDensity * (baseScaledDensity / baseDensity)
        val targetDensityDpi = (160 * targetDensity).toInt()
        // 以下均是修改框架返回的displayMetrics的参数
        run {
            // Application and Activity resources each expose DisplayMetrics, so both are
            // overwritten. The method must therefore be called for each Activity.
            val appDm: DisplayMetrics = application.resources.displayMetrics
            appDm.density = targetDensity
            appDm.densityDpi = targetDensityDpi
            appDm.scaledDensity = targetScaledDensity
        }
        run {
            val activityDm: DisplayMetrics = activity.resources.displayMetrics
            activityDm.density = targetDensity
            activityDm.densityDpi = targetDensityDpi
            activityDm.scaledDensity = targetScaledDensity
        }
    }

    /**
     * 写文件
     */
    fun writeStreamToFile(
        stream: InputStream,
        file: File,
        callback: Callback?
    ) {
        // Any existing file is removed first, so the copy always starts from an empty file.
        if (file.exists()) {
            file.delete()
        }
        try {
            val os: OutputStream = FileOutputStream(file)
            var bytesRead: Int
            val buffer = ByteArray(1024)
            // use closes the output stream even if a read or write throws. The input stream is
            // closed only after a full copy.
            os.use {
                while (stream.read(buffer).also { bytesRead = it } != -1) {
                    os.write(buffer, 0, bytesRead)
                }
            }
            stream.close()
            // onSuccess fires only after every byte has been written and the output has been
            // closed. FileNotFoundException must be caught before IOException because it is a
            // subclass. Each failure reports only its class name as the message.
            callback?.onSuccess()
        } catch (e: FileNotFoundException) {
            callback?.onError("FileNotFoundException")
        } catch (e: IOException) {
            callback?.onError("IOException")
        }
    }

    /**
     * Result of writeStreamToFile. When a callback is given, at most one of its methods is called
     * per copy.
     */
    interface Callback {
        fun onError(msg: String?)
        fun onSuccess()
    }

    /**
     * 菜单数据分组
     * @param dataList 输入数据
     * @param splitNum 分页大小(一页几个数据)
     * @return dataListPages 返回分组结果
     */
    fun <T> splitMenuPages(
        dataList: ArrayList<T>,
        splitNum: Int
    ): ArrayList<ArrayList<SplitMenuBean<T>>> {
        // Wraps each item as SplitMenuBean(item, false) and cuts the list into pages of splitNum.
        // The last page is padded with SplitMenuBean(null, true), so every page holds exactly
        // splitNum entries. Example: 10 items with splitNum 4 give ceil(2.5) = 3 pages of 4, 4,
        // and 2 items plus 2 padding entries. An empty list gives no pages. splitNum must be
        // positive.
        val dataListSize = dataList.size
        val dataListAdd = ArrayList<SplitMenuBean<T>>()
        dataList.forEach {
            dataListAdd.add(SplitMenuBean(it, false))
        }
        val pageNum = ceil(dataListSize.toDouble() / splitNum).toInt()
        val dataPageList = ArrayList<ArrayList<SplitMenuBean<T>>>()
        for (i in 0 until pageNum) {
            val dataPage = ArrayList<SplitMenuBean<T>>()
            val start = i * splitNum
            var end = (i + 1) * splitNum
            end = if (end > dataListSize) dataListSize else end
            for (j in start until end) {
                dataPage.add(dataListAdd[j])
            }
            val emptyNum = splitNum - dataPage.size
            if (emptyNum > 0) {
                for (k in 0 until emptyNum) {
                    dataPage.add(SplitMenuBean(null, true))
                }
            }
            dataPageList.add(dataPage)
        }
        return dataPageList
    }

    //生物识别
    fun checkFingerprintAvailable(context: Context): Boolean {

        // 判断版本
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // Checks run in a fixed order: system version, then hardware, then a secure lock
            // screen, then enrolled fingerprints. The first failure posts its toast and returns
            // false, so the user sees only one reason.
            showToast("您的系统版本不支持指纹功能")
            return false
        }

        // Throws if the keyguard service is unavailable.
        val keyguardManager: KeyguardManager = context.getSystemService(KeyguardManager::class.java)!!


        // 获取FingerprintManager实例
        val fingerprintManager = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            FingerprintHelper.getFingerprintManager(context)
        } else
            null


        // 检测硬件是否支持
        if (fingerprintManager?.isHardwareDetected != true) {

            showToast("您的硬件不支持指纹功能")
            return false
        }
        // 如果锁屏没有设置密码，则提示
        if (!keyguardManager.isKeyguardSecure) {
            showToast("您的手机尚未设置锁屏密码")
            return false
        }
        // 检测是否录入指纹
        // 没有录入
        val fingerprintManager2 = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            FingerprintHelper.getFingerprintManager(context)
        } else
            null
        // Reaching true requires every earlier check to have passed, including at least one
        // enrolled fingerprint.
        if (fingerprintManager2?.hasEnrolledFingerprints() != true) {


            showToast("您至少需要在系统设置中添加一个指纹")

            return false
        }

        return true
    }


    fun getFileUri(context: Context, path: String): Uri {
        return if (Build.VERSION.SDK_INT >= 24) {
            val authority: String = context.packageName + ".fileProvider"
            FileProvider.getUriForFile(context, authority, File(path))
        } else {
            Uri.fromFile(File(path))
        }
    }

    //根据图片url获取图片路径
    fun getFilePathFromUri(imageUri: Uri, context: Context): String? {
        // Tries three stages in order. First, document Uris on API 19 and above, matched by
        // authority. Second, any content Uri. Third, file Uris. Anything else returns null.
        val sdkVersion = Build.VERSION.SDK_INT
        if (sdkVersion >= 19) {
            if (DocumentsContract.isDocumentUri(context, imageUri)) {
                if ("com.android.externalstorage.documents" == imageUri.authority) {
                    // Example: the document id "primary:DCIM/a.jpg" becomes "<external
                    // storage>/DCIM/a.jpg". Non-primary volumes fall through to the later stages.
                    val docId = DocumentsContract.getDocumentId(imageUri)
                    val split = docId.split(":").toTypedArray()
                    if ("primary".equals(split[0], ignoreCase = true)) {
                        return Environment.getExternalStorageDirectory()
                            .toString() + "/" + split[1]
                    }
                } else if ("com.android.providers.downloads.documents" == imageUri.authority) {

                    val docId = DocumentsContract.getDocumentId(imageUri)
                    // Numeric download document ids are appended to the public downloads URI.
                    // A "raw:" id already holds the file path.
                    if (docId.startsWith("raw:")) return docId.removePrefix("raw:")
                    // An id that is neither "raw:" nor numeric gives null.
                    val id = docId.toLongOrNull() ?: return null
                    val contentUri =
                        ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"),
                            id
                        )
                    return getDataColumn(context, contentUri, null, null)
                } else if ("com.android.providers.media.documents" == imageUri.authority) {
                    // Example: "image:42" queries the Images table with _id=42. A type other than
                    // image, video or audio returns null.
                    val docId = DocumentsContract.getDocumentId(imageUri)
                    val split = docId.split(":").toTypedArray()
                    var contentUri: Uri? = null
                    when (split[0]) {
                        "image" -> {
                            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        }
                        "video" -> {
                            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        }
                        "audio" -> {
                            contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        }
                        else -> {}
                    }
                    val selection = "_id=?"
                    val selectionArgs =
                        arrayOf(
                            split[1]
                        )
                    return getDataColumn(context, contentUri ?: return null, selection, selectionArgs)
                } else if (imageUri.isAppFileProviderUri()) {
                    // A path starting "/my_all" has that text replaced with externalCacheDir. Any
                    // other path has "/my_image" replaced with "<externalCacheDir>/image".
                    // Example: "/my_image/a.jpg" becomes "<externalCacheDir>/image/a.jpg".
                    return imageUri.path?.run {
                        if (this.startsWith("/my_all")) this.replace(
                            "/my_all",
                            context.externalCacheDir!!.toString(),
                            false
                        ) else this.replace(
                            "/my_image",
                            "${context.externalCacheDir!!}/image", false
                        )
                    }
                }
            }
        }
        // Reached for content Uris that the document stage did not resolve: older systems,
        // non-document Uris, or unmatched authorities.
        if (ContentResolver.SCHEME_CONTENT == imageUri.scheme) {
            if ("com.google.android.apps.photos.content" == imageUri.authority) {
                // For this authority, the last path segment is returned as the path.
                return imageUri.lastPathSegment
            }
            //path与共享位置相关
            if (imageUri.isAppFileProviderUri()) {
                // Only the two known prefixes are mapped here. Other paths of the app's provider
                // fall through to the authority checks below.
                val path = imageUri.path
                if (path != null) {
                    if (path.startsWith("/my_image")) return path.replace(
                        "/my_image",
                        "${context.externalCacheDir!!}/image", false
                    )
                    if (path.startsWith("/my_all")) return path.replace(
                        "/my_all",
                        context.externalCacheDir!!.toString(), false
                    )
                }
            }
            return if ("com.android.providers.media.documents" == imageUri.authority) {
                // Maps the document id to a media table and _id in the same way as the
                // document-Uri branch above.
                val docId = DocumentsContract.getDocumentId(imageUri)
                val split = docId.toString().split(":").toTypedArray()
                var contentUri: Uri? = null
                when (split[0]) {
                    "image" -> {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    }
                    "video" -> {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    }
                    "audio" -> {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    }
                    else -> {}
                }
                val selection = "_id=?"
                val selectionArgs =
                    arrayOf(
                        split[1]
                    )

                getDataColumn(context, contentUri!!, selection, selectionArgs)
            } else if ("com.android.providers.downloads.documents" == imageUri.authority) {
                val docId = DocumentsContract.getDocumentId(imageUri)
                // The numeric document id is appended to the public downloads Uri, and the "_data"
                // column is then looked up there.
                val contentUri =
                    ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"),
                        java.lang.Long.valueOf(docId)
                    )
                getDataColumn(context, contentUri, null, null)
            } else {
                // Any other content Uri is queried directly for its "_data" column, which returns
                // null when there is no row.
                getDataColumn(context, imageUri, null, null)
            }
        }
        return if (ContentResolver.SCHEME_FILE == imageUri.scheme) {
            imageUri.path
        } else null
    }

}
