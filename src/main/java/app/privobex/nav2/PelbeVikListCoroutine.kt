/*
 * Resolves a scanned code to a configured entry. It fetches the list, takes the first entry whose
 * qrCode equals the scanned one, builds a ChoosePelbeVik with a base URL and starts HZMainActivity
 * with it in a bundle. A code with no match shows a toast.
 */
package app.privobex.nav2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.wy.gxyibaoapplication.activity.HZMainActivity
import com.wy.gxyibaoapplication.bean.ChoosePelbeVik
import com.wy.gxyibaoapplication.bean.PelbeVikData
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel
import app.privobex.util.AppUtils
import app.privobex.nav2.DownloadHelper

suspend fun GxybMainViewModel.pelbeVikListCoroutine(
    qrCode: String?,
    context: Context
) {
    // The result counts only when its code is "200". Any other code, null data or a null list
    // returns with no toast and no navigation.
    val response = httpClient.request({ pelbeVikListFetch() }, ResponseIgnoreHandler)
    if (response.code == "200") {
        val data = response.data
        if (data != null) {
            val pelbeVikBeanList = data.pelbeVikBeanList
            if (pelbeVikBeanList != null) {
                // find returns the first match. A null qrCode matches only an entry whose qrCode
                // is also null, because == treats two nulls as equal.
                val pelbevik = pelbeVikBeanList.find { qrCode == it.qrCode }

                if (pelbevik != null) {
                    val bundle = Bundle()
                    // The fixed portal URL is used when path is null or empty. For example, path
                    // "" falls back to that URL, while a non-empty path is kept unchanged.
                    val baseUrl = if (pelbevik.path != null) {
                        if (pelbevik.path!!.isEmpty()) "https://portal.example:8443" else pelbevik.path
                    } else {
                        "https://portal.example:8443"
                    }

                    val choosePelbeVik = ChoosePelbeVik(
                        pelbevik.specialName,
                        pelbevik.areaId,
                        pelbevik.deptId,
                        pelbevik.complete_homeIcon,
                        pelbevik.complete_icon,
                        baseUrl
                    )
                    val intent = Intent(context, HZMainActivity::class.java)
                    // The key "ChoosePelbeVik" is what the started activity must read the parcel
                    // by.
                    bundle.putParcelable(
                        "ChoosePelbeVik",
                        choosePelbeVik
                    )
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                } else {
                    // Reached only when the list loaded but no entry matched.
                    AppUtils.showToast("不支持该二维码")
                }
            }
        }
    }
}
