/*
 * Companion members expose a shared instance plus two composable lambdas, one drawing MenuTab and
 * one drawing MenuTitle, each called with null and 0 whatever item is passed.
 */
package app.home

import androidx.compose.runtime.Composable
import com.wy.gxyibaoapplication.bean.MenuBean

class HomeComposables {
    companion object {
        val instance = HomeComposables()
        val menuItemLambda: @Composable (item: MenuBean?) -> Unit =  {
            MenuTab(null, 0)
        }

        val menuBarLambda: @Composable (item: MenuBean) -> Unit = {
            MenuTitle(null, 0)
        }
    }
}
