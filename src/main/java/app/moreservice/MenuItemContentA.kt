/*
 * Draws one menu list item from a nullable bean. A null bean draws nothing. Otherwise MenuItem is
 * shown with its selection state set to the enabled flag, and MenuItemClickHandlerC gets that same
 * flag, the view model, the item and the navigator.
 */
package app.moreservice

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.wy.gxyibaoapplication.bean.MenuBean
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.bottomView.moreService.MoreServiceViewModel
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function4
import androidx.navigation.NavController

class MenuItemContentA(
    private val enabled: Boolean,
    private val flags: Int,
    private val viewModel: MoreServiceViewModel,
    private val navigator: NavController
) : Lambda<Unit>(4) {

    @Composable
    operator fun invoke(bean: MenuBean?, p1: Int) {
        // Returning early leaves the slot empty when the bean is null.
        val item = bean ?: return
        // A new click handler is made on each recomposition with the item that is current then.
        MenuItem(
            selected = enabled,
            menuBean = item,
            onClick = MenuItemClickHandlerC(enabled, viewModel, item, navigator)
        )
    }
}
