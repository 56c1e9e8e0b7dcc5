package app.elromex.nav

import androidx.activity.ComponentActivity
import androidx.navigation.NavHostController
import app.privobex.util.AppUtils

/**
 * Goes back one page, or finishes the activity when the back stack is empty; fast repeated clicks are ignored.
 */
class FinishActivityAction(private val navController: NavHostController, private val activity: ComponentActivity) {
    operator fun invoke() {
        if (!AppUtils.isFastClick()) {
            // popBackStack returns false when nothing was popped, so back from the first page
            // finishes the activity.
            if (!navController.popBackStack()) {
                activity.finish()
            }
        }
    }
}
