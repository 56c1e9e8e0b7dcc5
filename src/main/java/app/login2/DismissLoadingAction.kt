/*
 * Closes the login lock dialog by setting its flag on the view model to false.
 */
package app.login2

import com.wy.gxyibaoapplication.compose_ui.page.gxyb.login.LoginViewModel

internal class DismissLoadingAction(private val viewModel: LoginViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.setLoginLockDialog(false)
    }
}
