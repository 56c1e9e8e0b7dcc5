/*
 * Draws BlankPage for the dzpz_blank route with the controller, activity and view model it was
 * built with, and DzpzBlankScreenContent places it inside the main navigation frame.
 */
package app.elromex.nav

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.wy.gxyibaoapplication.compose_ui.main.dzpz.DzpzMainViewModel
import ui.blankpage.BlankPage

/**
 * dzpz_blank 页面的内容：可跳过时跳过，否则绘制 BlankPage
 */
internal class DzpzPageContent(
    private val navController: NavHostController,
    private val activity: ComponentActivity,
    private val viewModel: DzpzMainViewModel
) {
    @Composable
    operator fun invoke() {
        BlankPage(navController, activity, viewModel)
    }

}
