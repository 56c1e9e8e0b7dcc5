/*
 * Handles a click on a menu cell. When enabled, the view model's addEditMenu gets the captured
 * item; when not, MenuNavigator navigates to that item. The invoke argument is not used.
 */
package app.moreservice

import com.wy.gxyibaoapplication.bean.MenuBean
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.bottomView.moreService.MoreServiceViewModel
import app.privobex.nav.MenuNavigator
import kotlin.jvm.internal.Lambda

class MenuItemClickHandlerC(
    private val enabled: Boolean,
    private val viewModel: MoreServiceViewModel,
    private val item: MenuBean,
    private val navigator: androidx.navigation.NavController
) : Lambda<Unit>(1), (MenuBean) -> Unit {

    override fun invoke(it: MenuBean) {
        // The captured item, not the invoke argument, decides which menu is edited or opened.
        if (enabled) {
            viewModel.addEditMenu(item)
        } else {
            MenuNavigator.navigateToMenu(item, navigator)
        }
    }
}
