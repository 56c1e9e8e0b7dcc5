package app.home

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.navigation.NavController
import app.privobex.nav.MenuNavigator
import com.wy.gxyibaoapplication.bean.MenuBean

/** Setter of a remembered `expanded` flag (the dropdown and search overlay states). */
fun setExpanded(state: MutableState<Boolean>, expanded: Boolean) {
    state.value = expanded
}

/** [setExpanded] in receiver form. */
@JvmName("setExpandedOn")
fun MutableState<Boolean>.setExpanded(expanded: Boolean) = setExpanded(this, expanded)

/** Entering content comes in from below by its full height. */
internal fun EnterOffset(height: Int): Int = height

/** Leaving content moves up by its full height. */
internal fun ExitOffset(height: Int): Int = -height

/** The e-voucher card image, pinned to the top-start corner. */
val CardImageConstraints: ConstrainScope.() -> Unit = { AlignToAnchorConstraint() }

/** The holder's name, at the bottom-left of the card [image]. */
fun UserNameConstraints(image: ConstrainedLayoutReference): ConstrainScope.() -> Unit = { ChipColumnConstraint(image) }

/** The ID number, after the [name] with the bottoms aligned. */
fun IdNumberConstraints(name: ConstrainedLayoutReference): ConstrainScope.() -> Unit = { TopConstraint(name) }

/** The "not logged in" hint, where the name would be on the card [image]. */
fun LoginHintConstraints(image: ConstrainedLayoutReference): ConstrainScope.() -> Unit = { ChipRowConstraint(image) }

/** Opens the menu's page (see MenuNavigator). */
fun NavController.routeMenu(menu: MenuBean) = MenuNavigator.navigateToMenu(menu, this)

/** Opens the services tab with all menus. */
fun NavController.routeMore() = OpenServiceAction(this)()
