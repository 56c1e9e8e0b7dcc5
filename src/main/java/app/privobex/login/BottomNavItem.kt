/*
 * Defines the fixed set of bottom navigation tabs. Each tab pairs a route string, a display title
 * and two drawable resources for the selected and unselected states. Because the tabs are object
 * subclasses of a sealed class, each is a singleton and a when over them can be exhaustive.
 */
package app.privobex.login

import com.beltadex.guigangyibao.R

sealed class BottomNavItem(
    val route: String,
    val title: String,
    val checkedIconRes: Int,
    val uncheckedIconRes: Int
) {
    object HomeTab : BottomNavItem(
        route = "gxyb_home",
        title = "首页",
        checkedIconRes = R.mipmap.icon_home_check,
        uncheckedIconRes = R.mipmap.icon_home_uncheck
    )

    object ServiceTab : BottomNavItem(
        route = "gxyb_fuwu",
        title = "服务",
        checkedIconRes = R.mipmap.icon_server_check,
        uncheckedIconRes = R.mipmap.icon_server_uncheck
    )

    object MineTab : BottomNavItem(
        route = "gxyb_mine",
        title = "我的",
        checkedIconRes = R.mipmap.icon_account_check,
        uncheckedIconRes = R.mipmap.icon_account_uncheck
    )
    /**
     * This tab uses the same drawable for both states, so its icon does not change when it is
     * selected.
     */
    object QrCodeTab : BottomNavItem(
        route = "gxyb_dzpz",
        title = "电子凭证",
        checkedIconRes = R.mipmap.bar_qrcore,
        uncheckedIconRes = R.mipmap.bar_qrcore
    )
}
