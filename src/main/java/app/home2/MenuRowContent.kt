/*
 * Fills a lazy list with one MenuItemsContent cell per menu, taking the menu list from the shared
 * state reference.
 */
package app.home2

import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.wy.gxyibaoapplication.bean.MenuBean
import com.wy.gxyibaoapplication.viewModel.HZActivityViewModel
import kotlin.jvm.internal.Ref

class MenuRowContent(
    private val menusState: Ref.ObjectRef<State<List<MenuBean>>>,
    private val viewModel: HZActivityViewModel,
    private val activity: ComponentActivity,
    private val navController: NavHostController
) {
    fun invoke(scope: LazyListScope) {
        // The list is read once per invoke, so an empty list produces zero items.
        val menus = menusState.element.value
        val content = MenuItemsContent(menus, viewModel, activity, navController)
        // A null key keys the items by position.
        scope.items(menus.size, null) { index -> content.invoke(this, index) }
    }
}
