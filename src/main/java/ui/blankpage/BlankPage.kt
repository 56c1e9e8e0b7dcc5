/*
 * Shows an empty white full-screen box whose only job is to start one DzpzMainViewModel request
 * when first composed. The request is chosen by bundleData's dzpzType. The system back action
 * closes the whole activity.
 */
package ui.blankpage

import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.wy.gxyibaoapplication.compose_ui.main.dzpz.DzpzMainViewModel
import app.privobex.util.AppConfig
import androidx.navigation.NavController

@Composable
fun BlankPage(
    navCtrl: NavController,
    mainActivity: ComponentActivity,
    mainVM: DzpzMainViewModel
) {
    // Back finishes the activity instead of popping navCtrl, so back leaves the activity rather
    // than returning to an earlier destination.
    BackHandler {
        mainActivity.finish()
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        contentAlignment = Alignment.Center
    ) {
        // Keyed on Unit, so the effect runs once when this Box enters composition and does not
        // restart on recomposition.
        LaunchedEffect(key1 = Unit) {
            // A null bundleData, or any type other than "0" or "1", falls through to the same
            // QR-code request as "0".
            when (mainVM.bundleData?.dzpzType) {
                "0" -> {
                    mainVM.queryQrCodeH5("${AppConfig.loginUser?.drResult?.data?.accessToken}")
                }

                "1" -> {
                    val accessToken = AppConfig.loginUser?.drResult?.data?.accessToken
                    // String templates turn null into the text "null", so the view model always
                    // gets non-null strings, even with no logged-in user or location.
                    val accessTokenText = "${accessToken}"
                    val idCard = "${AppConfig.loginUser?.aac002}"
                    val longitude = "${mainVM.bundleData?.longitude}"
                    val latitude = "${mainVM.bundleData?.latitude}"
                    mainVM.queryPayH5(
                        accessTokenText,
                        idCard,
                        longitude,
                        latitude
                    )
                }

                else -> {
                    mainVM.queryQrCodeH5("${AppConfig.loginUser?.drResult?.data?.accessToken}")
                }
            }
        }
    }


}
