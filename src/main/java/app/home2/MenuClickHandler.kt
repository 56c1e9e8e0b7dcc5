/*
 * Click handler for a home menu entry: one named entry starts a status query on the activity view
 * model, and every other entry navigates through MenuNavigator.
 */
package app.home2

import androidx.activity.ComponentActivity
import androidx.navigation.NavHostController
import app.privobex.nav.MenuNavigator
import app.privobex.util.AppConfig
import com.wy.gxyibaoapplication.bean.MenuBean
import com.wy.gxyibaoapplication.viewModel.HZActivityViewModel

class MenuClickHandler(
    private val menu: MenuBean,
    private val viewModel: HZActivityViewModel,
    private val activity: ComponentActivity,
    private val navController: NavHostController
) : (MenuBean) -> Unit {
    /**
     * Both branches use the menu captured at construction; the menu passed to invoke is not read.
     */
    override fun invoke(it: MenuBean) {
        if (menu.menuName == "医保码") {
            val loginUser = AppConfig.loginUser
            // A missing user, result or token yields the text "null", not an empty string.
            val accessToken = loginUser?.drResult?.data?.accessToken.toString()
            val aac002 = loginUser?.aac002.toString()
            viewModel.queryDzpzState(accessToken, "0", aac002, activity, null)
        } else {
            MenuNavigator.navigateToPelbevikMenu(menu, navController)
        }
    }
}
