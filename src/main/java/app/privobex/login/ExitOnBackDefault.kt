/*
 * Back handler that can be passed wherever a () -> Unit is expected. It pops the navigation stack
 * and finishes the activity when there was nothing left to pop.
 */
package app.privobex.login

import androidx.activity.ComponentActivity
import androidx.navigation.NavHostController

// 返回栈已空时关闭页面
internal class ExitOnBackDefault(
    private val navController: NavHostController,
    private val activity: ComponentActivity
) : () -> Unit {
    override fun invoke() {
        if (!navController.popBackStack()) {
            activity.finish()
        }
    }
}
