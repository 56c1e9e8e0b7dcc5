/*
 * Composable screen that stacks a title bar above HomePage. The title is the formatted name of the
 * view model's choosePelbeVik followed by a fixed suffix. A back press in the title bar pops the
 * navigation stack and finishes the activity once there is nothing left to pop.
 */
package app.privobex.login

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.wy.gxyibaoapplication.viewModel.HZActivityViewModel
import app.webview2.NavBarTitle.showTitleBar
import app.privobex.util.IdNumberFormatter
import app.home2.HomePage

@Composable
fun HomeInsuranceContent(
    navController: NavHostController,
    hzViewModel: HZActivityViewModel,
    scaffoldState: ScaffoldState,
    activity: ComponentActivity
) {
    val choosePelbeVik = hzViewModel.choosePelbeVik
    Column {
        showTitleBar(
            navController,
            IdNumberFormatter.format(choosePelbeVik?.name) + "医保掌上大厅"
        ) {
            if (!navController.popBackStack()) activity.finish()
        }
        HomePage(navController, scaffoldState, hzViewModel = hzViewModel, hzActivity = activity)
    }
}
