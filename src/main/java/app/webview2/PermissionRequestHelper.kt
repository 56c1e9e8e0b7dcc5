/*
 * Gates a runtime permission request behind a privacy-agreement flag and decides what to do when
 * permissions are missing. A comma-joined record of permissions already requested once is kept in
 * MMKV and compared with the current set, and any new names are appended. If a rationale is due,
 * or any permission is new, the request is launched again. Otherwise an EventBus event lists the
 * denied permissions by display name.
 */
package app.webview2

import com.beltadex.lib_common.bean.EventBusPostData
import com.beltadex.lib_common.util.EventBusEnum
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.atomic.AtomicInteger

/**
 * Default MMKV instance that holds both the privacy flag and the first-request record.
 */
var mmkvStore: MMKV = MMKV.defaultMMKV()

//第一次记录 申请权限
val FIRST_RECORD_KEY = "permission_first_record"

//处理权限申请，通知前端返回数据
@OptIn(ExperimentalPermissionsApi::class)
fun checkPermissions(
    multiplePermissionsState: MultiplePermissionsState,
    eventBusEnum: EventBusEnum = EventBusEnum.GXYB_SEND_SNACKBAR_SYSTEM,
    showYSZCFun: () -> Unit = {},
    continueFun: () -> Unit,
    cancelFun: () -> Unit = {}
) {
    //权限申请 前 判断用户是否同意隐私协议
    val isUserAgreeYSZC = mmkvStore.decodeBool("user_agree_yszc", false)
    // The privacy check blocks only requests made with the default event type. Other event types
    // skip it and go straight to the permission flow.
    if (!isUserAgreeYSZC && eventBusEnum == EventBusEnum.GXYB_SEND_SNACKBAR_SYSTEM) {
        //没同意 弹隐私
        showYSZCFun()
        // Besides the caller's hook, a YSZC_DIALOG event is posted with an empty payload, and no
        // permission is requested.
        EventBus.getDefault().post(EventBusPostData(EventBusEnum.YSZC_DIALOG, ""))
        return
    } else {
        //继续申请权限
        if (multiplePermissionsState.allPermissionsGranted) {
            //权限已全部授权 继续操作
            continueFun()
        } else {
            //权限没有全部 授权
            cancelFun()
            //获取当前所有权限
            val permissionStatusList = multiplePermissionsState.permissions
            //获取本地缓存的第一次申请权限记录
            var savePermissonStr = mmkvStore.decodeString(FIRST_RECORD_KEY, "")//android.permission.READ_EXTERNAL_STORAGE,android.permission.ACCESS_COARSE_LOCATION
            //跟本地对比
            val firstRecordList = savePermissonStr.split(",")
            val appPermissionStatusList = permissionStatusList
            //本地已有记录的权限数量
            var hasApplied = 0
            val textToShow = StringBuilder()
            appPermissionStatusList.forEach { permissionStatus ->
                //权限本地是否有记录
                var isRecorded = false
                firstRecordList.forEach { record ->
                    if (permissionStatus.permission == record) {
                        /**
                         * Counts the permissions found in the record. The count is later compared
                         * with the total to detect any first-time request.
                         */
                        hasApplied += 1
                        isRecorded = true
                    }
                }
                if (!isRecorded) {
                    //没检测到 该权限在本地缓存，说明是第一次申请权限
                    logW("第一次申请权限:${permissionStatus.permission}")
                    // Each name is appended with a leading comma. Starting from "" and adding
                    // CAMERA gives ",android.permission.CAMERA", which splits into an empty entry
                    // plus the name.
                    savePermissonStr = savePermissonStr + "," + permissionStatus.permission
                }
            }
            //这次申请有没申请过的权限
            if (hasApplied < appPermissionStatusList.size) {
                //把新申请的权限存到本地
                mmkvStore.encode(FIRST_RECORD_KEY, savePermissonStr)
            }
            // When shouldShowRationale is true, the request is launched again directly and no denial text
            // is built or posted.
            if (multiplePermissionsState.shouldShowRationale) {
                // Relaunching here skips both the denial notice and the first-request check below.
                multiplePermissionsState.launchMultiplePermissionRequest()
            } else {
                //获取被拒绝的权限列表
                val permissionDeniedList = multiplePermissionsState.revokedPermissions
                multiplePermissionsState.shouldShowRationale
                val mList = permissionDeniedList.toMutableList()
                //两个定位权限只保留第一个，避免提示中重复出现
                val needRemoveCoordinateIndex = AtomicInteger(-1)// -1 代表不移除
                val isAddLocation: MutableList<Boolean> = mutableListOf()
                // When both location permissions are denied, the index of the later one is kept
                // for removal, so the notice names location once. For example, [CAMERA, COARSE,
                // FINE] drops index 2.
                mList.forEachIndexed { index, permissionStatus ->
                    if (permissionStatus.permission == "android.permission.ACCESS_COARSE_LOCATION" ||
                        permissionStatus.permission == "android.permission.ACCESS_FINE_LOCATION") {
                        if (isAddLocation.isEmpty()) {
                            isAddLocation.add(true)
                        }else {
                            //权限可以移除了
                            needRemoveCoordinateIndex.set(index)
                        }
                    }
                }
                //移除待移除的权限
                if (needRemoveCoordinateIndex.get() != -1) {
                    // Removes at most one entry: the last location permission seen.
                    mList.removeAt(needRemoveCoordinateIndex.get())
                }

                // An empty list leaves textToShow empty, so the later post carries an empty
                // string.
                if (mList.isNotEmpty()) {
                    textToShow.append("权限已被拒绝: ")
                    mList.forEachIndexed { index, it ->
                        val permissionName = when (it.permission) {
                            "android.permission.CAMERA" -> "相机访问"
                            "android.permission.ACCESS_FINE_LOCATION" -> "获取位置信息"
                            "android.permission.ACCESS_COARSE_LOCATION" -> "获取位置信息"
                            "android.permission.WRITE_EXTERNAL_STORAGE" -> "写入存储"
                            "android.permission.READ_EXTERNAL_STORAGE" -> "读取存储"
                            else -> "${it.permission}"
                        }
                        textToShow.append(permissionName)
                        // The second-to-last name gets ",  " with two spaces, the last gets a
                        // trailing space and the others get ", ". For example, camera plus read
                        // storage gives "权限已被拒绝: 相机访问,  读取存储 ".
                        if (mList.size > 1 && index == mList.size - 2) {
                            textToShow.append(",  ")
                        }else if (index == mList.size - 1) {
                            textToShow.append(" ")
                        }
                        else {
                            textToShow.append(", ")
                        }
                    }
                }

                // Any permission missing from the record before this call launches the request again
                // instead of the notice. The denial text is posted only when every permission was
                // already recorded.
                if (hasApplied < appPermissionStatusList.size) {
                    //有第一次申请的权限，重新申请
                    multiplePermissionsState.launchMultiplePermissionRequest()
                }else {
                    //权限都申请过，通知被拒绝的权限
                    EventBus.getDefault().post(
                        EventBusPostData(
                            eventBusEnum,
                            if (textToShow.toString().isEmpty()) "" else "$textToShow")
                    )
                }
            }
        }
    }
}
