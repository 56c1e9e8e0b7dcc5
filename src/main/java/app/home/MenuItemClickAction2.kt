/*
 * Click handler for a menu entry: it clears a visibility flag, then opens the entry's destination.
 */
package app.home

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.privobex.nav.MenuNavigator
import com.wy.gxyibaoapplication.bean.MenuBean

internal class MenuItemClickAction2(
    private val menuBean: MenuBean,
    private val navigator: NavController,
    private val visibleState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Cleared first, so the flag is already false when navigation starts.
        visibleState.value = false
        MenuNavigator.navigateToMenu(menuBean, navigator)
    }
}
