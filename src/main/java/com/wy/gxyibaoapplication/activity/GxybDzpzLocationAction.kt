/*
 * Opens DzpzActivity with the current access token and last known coordinates, packed as a
 * parcelable under the bundleData key.
 */
package com.wy.gxyibaoapplication.activity

import android.content.Intent
import android.os.Bundle
import app.elromex.nav.DzpzBundleData

class GxybDzpzLocationAction(private val activity: GXYBMainActivity) : Function0<Unit> {
    override fun invoke() {
        val bundle = Bundle()
        val location = activity.mainViewModel.location
        // A null location gives the text "null" for both coordinates, because toString on a null
        // receiver returns that string.
        val bundleData = DzpzBundleData("dzpz_ji_huo", null, activity.mainViewModel.currentAccessToken, location?.longitude.toString(), location?.latitude.toString())
        bundle.putParcelable("bundleData", bundleData)
        val intent = Intent(activity, DzpzActivity::class.java)
        intent.putExtras(bundle)
        activity.startActivity(intent)
    }
}
