/*
 * Composable home content that shows only AccountBalance, driven by viewModel.
 */
package app.home

import androidx.compose.runtime.Composable
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.bottomView.home.HomeViewModel

@Composable
fun HomeScreenContent(
    viewModel: HomeViewModel
) {
    AccountBalance(viewModel)
}
