package com.wy.gxyibaoapplication.activity

import android.content.Intent
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.activity.GxybLocationCleanup
import app.privobex.nav2.HomeNoticeLoader
import app.privobex.nav2.lastLoginUserCoroutine
import app.privobex.util.AppConfig
import app.privobex.util.AppUtils
import app.webview2.checkPermissions
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState

/** Closes the app update dialog. */
class HideUpdateDialogAction(private val activity: GXYBMainActivity) : () -> Unit {
    override fun invoke() {
        activity.appUpdateDialog.value = false
    }
}

/** Closes the privacy dialog (accepting it is stored by the dialog itself). */
class PrivacyDialogAction(private val activity: GXYBMainActivity) : () -> Unit {
    override fun invoke() {
        activity.isVerified = false
        activity.mainViewModel.emitYszcDialog(false)
    }
}

/** Closes the e-voucher activation dialog. */
class HideDzpzDialogAction(private val activity: GXYBMainActivity) : () -> Unit {
    override fun invoke() {
        activity.dzpzDialog.value = false
    }
}

/**
 * The main screen's start: the location client for the medical payment (released again by
 * GxybLocationCleanup), the privacy check that comes before any permission request, the last
 * logged-in user, the areas with their menus, the version check and the platform notice.
 */
@OptIn(ExperimentalPermissionsApi::class)
class MainDisposableEffect(
    private val storagePermissions: MultiplePermissionsState,
    private val activity: GXYBMainActivity,
    private val permissions: MultiplePermissionsState
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        activity.locationClient = LocationClient(activity.applicationContext)
        activity.locationListener = GxybLocationReceiver(activity)
        activity.locationClient?.registerLocationListener(activity.locationListener)
        val viewModel = activity.mainViewModel
        viewModel.launchIO { viewModel.lastLoginUserCoroutine() }
        viewModel.getCityChooseArr()
        val version = activity.packageManager.getPackageInfo(activity.packageName, 0).versionName
        viewModel.getVession(version.toString(), true, false)
        viewModel.launchIO { HomeNoticeLoader(viewModel).load() }
        checkPermissions(permissions, continueFun = {})
        return GxybLocationCleanup(activity)
    }
}

/** The location for the medical payment: with a fix the payment page is asked for. */
class GxybLocationReceiver(private val activity: GXYBMainActivity) : BDAbstractLocationListener() {
    override fun onReceiveLocation(location: BDLocation?) {
        activity.locationClient?.stop()
        val locType = location?.locType
        if (locType == BDLocation.TypeGpsLocation || locType == BDLocation.TypeNetWorkLocation) {
            activity.mainViewModel.location = location
            activity.mainViewModel.queryDzpzState("${AppConfig.loginUser?.drResult?.data?.accessToken}", "1", AppConfig.loginUser?.aac002.toString(), activity, location)
        } else if (locType == BDLocation.TypeCriteriaException) {
            AppUtils.showToast("请先打开定位服务")
            activity.startActivity(Intent("android.settings.LOCATION_SOURCE_SETTINGS"))
        } else {
            AppUtils.showToast("${location?.locType}")
        }
    }
}
