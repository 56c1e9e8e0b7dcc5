/*
 * Holds one balance payload and, when update is called, emits it to the home view model's userYe.
 */
package app.home2

import com.wy.gxyibaoapplication.bean.HZUserYEBean
import com.wy.gxyibaoapplication.compose_ui.page.dralatro.home.HomeViewModel

class BalanceUpdater(
    private val viewModel: HomeViewModel,
    private val yeBean: HZUserYEBean
) {
    suspend fun update() {
        viewModel.userYe.emit(yeBean)
    }
}
