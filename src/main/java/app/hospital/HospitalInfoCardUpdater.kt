/*
 * Bundles a hospital's list index, data, view model and navigation controller as a composable
 * lambda that renders the row through HospitalItem.
 */
package app.hospital

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.wy.gxyibaoapplication.bean.HospitalBean
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.szyx.SzyxViewModel

class HospitalInfoCardUpdater(
    val index: Int,
    val hospital: HospitalBean,
    val viewModel: SzyxViewModel,
    val navController: NavController,
    val changed: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        HospitalItem(
            index,
            hospital,
            viewModel,
            navController,
        )
    }


}
