/*
 * Handles a tap on a hospital: it returns early on rapid repeat taps or an unbound account,
 * otherwise runs loadUserSzyxH5 inside the view model's launchIO.
 */
package app.hospital

import androidx.navigation.NavController
import com.wy.gxyibaoapplication.bean.HospitalBean
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.szyx.SzyxViewModel
import app.privobex.util.AppConfig
import app.privobex.util.AppUtils

class HospitalSubmitAction(
    val viewModel: SzyxViewModel,
    val hospital: HospitalBean,
    val navController: NavController
) : () -> Unit {
    override fun invoke() {
        if (AppUtils.isFastClick() || !AppUtils.checkAccountBound()) return
        viewModel.launchIO {
            // With no logged-in user the safe call gives null, and toString then passes the text
            // "null" as the user value.
            loadUserSzyxH5(
                viewModel, hospital.hosCode, AppConfig.loginUser?.aac002.toString(),
                navController
            )
        }
    }

}
