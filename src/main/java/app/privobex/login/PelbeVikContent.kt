/*
 * Composable screen with a title bar above HomeContent. HomeContent receives the scaffold state
 * but not the activity. The title is the formatted choosePelbeVik name plus a suffix, and back
 * pops the stack or finishes the activity when the stack is empty.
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
import dralatro.search.HomeContent

@Composable
fun PelbeVikContent(
    navController: NavHostController,
    hzViewModel: HZActivityViewModel,
    scaffoldState: ScaffoldState,
    activity: ComponentActivity
) {
    val choosePelbeVik = hzViewModel.choosePelbeVik
    Column {
        showTitleBar(
            navController,
            IdNumberFormatter.format(choosePelbeVik?.name) + "医保"
        ) {
            if (!navController.popBackStack()) activity.finish()
        }
        HomeContent(navController, scaffoldState, hzViewModel = hzViewModel)
    }
}
