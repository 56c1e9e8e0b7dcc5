/*
 * Menu click handler that ignores the clicked menu and does nothing.
 */
package app.moreservice

import com.wy.gxyibaoapplication.bean.MenuBean

object NoopMenuClickHandler : (MenuBean) -> Unit {
    override fun invoke(p1: MenuBean) {}
}
