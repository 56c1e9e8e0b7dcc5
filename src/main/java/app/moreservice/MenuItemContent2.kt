/*
 * Renders one menu entry and builds its click handler from the edit mode, view model, entry and
 * NavController.
 */
package app.moreservice

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.wy.gxyibaoapplication.bean.MenuBean
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.bottomView.moreService.MoreServiceViewModel

/**
 * 菜单项内容
 */
@Composable
fun MenuItemContent2(
    isEditMode: Boolean,
    bean: MenuBean?,
    index: Int,
    viewModel: MoreServiceViewModel,
    state: NavController
) {
    // A null bean renders nothing; index is accepted but not used here.
    bean?.let { menuBean ->
        MenuItem(
            isEditMode,
            menuBean = menuBean,
            onClick = MenuItemClickHandlerC(isEditMode, viewModel, menuBean, state)
        )
    }
}
