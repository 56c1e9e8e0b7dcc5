/*
 * Passes its arguments unchanged, in the same order, to ServiceIcon.
 */
package app.moreservice

import androidx.compose.runtime.Composable
import com.wy.gxyibaoapplication.bean.MenuBean

/**
 * 菜单项包装器2
 */
@Composable
fun MenuItemWrapper2(menu:MenuBean,index:Int,isEditMode:Boolean,onItemClick:(MenuBean)->Unit){
    ServiceIcon(
        menu,
        index,
        isEditMode,
        onItemClick
    )
}
