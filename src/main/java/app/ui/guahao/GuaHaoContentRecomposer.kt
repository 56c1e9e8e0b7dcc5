package app.ui.guahao

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.guahao.GuaHaoViewModel

// 重组时以相同参数再次调用挂号页面
internal fun GuaHaoContentRecomposer(
    index: Int,
    navigator: HospitalBean2,
    navController: NavController,
    viewModel: GuaHaoViewModel,
): @Composable () -> Unit = {
    ItemCard(index, navigator, navController, viewModel)
}
