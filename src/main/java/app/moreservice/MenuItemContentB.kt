/*
 * Draws one menu list item from a nullable bean, or nothing if it is null. MenuItem is shown with
 * the enabled flag as its selection state, and clicks go to MenuItemClickHandlerA, which is built
 * from the same flag, view model, item and navigator.
 */
package app.moreservice

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.wy.gxyibaoapplication.bean.MenuBean
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.bottomView.moreService.MoreServiceViewModel
import androidx.navigation.NavController
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function4

class MenuItemContentB(
    private val enabled: Boolean,
    private val flags: Int,
    private val viewModel: MoreServiceViewModel,
    private val navigator: NavController
) : Lambda<Unit>(4) {

    @Composable
    operator fun invoke(bean: MenuBean?, p1: Int) {
        // A null bean ends the composable at once, so no item appears in that slot.
        val item = bean ?: return
        // The selected state and the handler both come from one enabled value, so they always
        // agree.
        MenuItem(
            selected = enabled,
            menuBean = item,
            onClick = MenuItemClickHandlerA(enabled, viewModel, item, navigator)
        )
    }
}
