/*
 * Builds a composable lambda for the registration page; because titleState.value is read inside
 * it, changing the title recomposes it.
 */
package app.ui.guahao

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import androidx.compose.animation.Crossfade
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.guahao.GuaHaoViewModel

// 以标题状态的当前值作为标题，包裹挂号页面内容
internal fun GuaHaoContentLambda(
    titleState: MutableState<String>,
    navigator: HospitalBean2,
    viewModel: GuaHaoViewModel,
    navController: NavController,
): @Composable () -> Unit = {
    Crossfade(titleState.value) {
        // Crossfade animates between the old and new title, and it is the title string currently
        // shown.
        GuaHaoContentLambda(
            it, navigator,
            viewModel = viewModel,
            navController = navController
        )
    }
}
