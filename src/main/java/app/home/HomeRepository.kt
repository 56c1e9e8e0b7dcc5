package app.home

import com.beltadex.lib_common.bean.BaseHttpResponse
import request.executeRequest
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.bottomView.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope

/** Balance of the insured person with [idCard]. */
@Suppress("UNCHECKED_CAST")
internal suspend fun HomeBase.getHomeUserYE(idCard: String): BaseHttpResponse<HomeUserYeBean?> =
    executeRequest({ HomeUserYeFetch(idCard) }, showLoading = false) as BaseHttpResponse<HomeUserYeBean?>

/** The banner's block for launchIO: loads the carousel. */
fun BannerEffectBlock(viewModel: HomeViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.loadHomeBanner()
}
