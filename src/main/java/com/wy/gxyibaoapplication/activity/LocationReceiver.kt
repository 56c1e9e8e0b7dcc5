/*
 * Handles a single location fix for HZMainActivity. The client is stopped as soon as a fix
 * arrives, so later fixes are not awaited. A GPS or network fix is stored on the view model and
 * used to query dzpz state. A criteria error sends the user to the system location settings.
 */
package com.wy.gxyibaoapplication.activity

import android.content.Intent
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import app.privobex.util.AppConfig
import app.privobex.util.AppUtils

class LocationReceiver(private val activity: HZMainActivity) : BDAbstractLocationListener() {
    override fun onReceiveLocation(location: BDLocation?) {
        activity.locationClient?.stop()
        val locType = location?.locType
        if (locType == BDLocation.TypeGpsLocation || locType == BDLocation.TypeNetWorkLocation) {
            val address = "${location?.longitude}${location?.latitude} adCode=${location?.adCode} cityCode=${location?.cityCode} city=${location?.city} addrStr=${location?.addrStr}"
            activity.hzViewModel.location = location
            // The token and aac002 are formatted into strings, so missing login data arrives as
            // the text "null".
            activity.hzViewModel.queryDzpzState("${AppConfig.loginUser?.drResult?.data?.accessToken}", "1", AppConfig.loginUser?.aac002.toString(), activity, location)
        } else if (locType == BDLocation.TypeCriteriaException) {
            AppUtils.showToast("请先打开定位服务")
            val intent = Intent("android.settings.LOCATION_SOURCE_SETTINGS")
            activity.startActivity(intent)
        } else {
            // Other location types, failures included, surface only as their numeric type code in
            // a toast.
            AppUtils.showToast("${location?.locType}")
        }
    }
}
