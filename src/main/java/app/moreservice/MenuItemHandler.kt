package app.moreservice

import com.wy.gxyibaoapplication.bean.MenuBean

/**
 * 菜单项处理函数
 */
object MenuItemHandler:(MenuBean)->Unit{
    /**
     * 不做任何处理
     */
    override fun invoke(it: MenuBean) {
    }
}
