package app.home

import androidx.compose.runtime.Composer
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.bottomView.home.HomeViewModel
import kotlin.jvm.functions.Function2

class HomeScreenContent2(
    private val navigator: y3.u_2,
    private val homeViewModel: HomeViewModel,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // The incoming changed value is ignored; the flags captured at construction are reused
        // with bit 0 set.
        MessageList(navigator, homeViewModel, composer, changedFlags or 1)
    }
}
