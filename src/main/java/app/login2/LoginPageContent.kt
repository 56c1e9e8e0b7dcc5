/*
 * Holds every value and callback of the login form so that a composable call can render it later
 * through invoke. Invoking it passes them to LoginForm in that function's own order, which differs
 * from the constructor's. countdown comes before loginType, and each error string comes before its
 * field value.
 */
package app.login2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.login.LoginViewModel

class LoginPageContent(
    private val viewModel: LoginViewModel,
    private val loginType: Int,
    private val countdown: Int,
    private val onLoginTypeChange: (Int) -> Unit,
    private val account: String,
    private val accountError: String,
    private val onAccountChange: (String) -> Unit,
    private val password: String,
    private val passwordError: String,
    private val onPasswordChange: (String) -> Unit,
    private val phone: String,
    private val phoneError: String,
    private val onPhoneChange: (String) -> Unit,
    private val smsCode: String,
    private val smsCodeError: String,
    private val onSmsCodeChange: (String) -> Unit,
    private val onLogin: () -> Unit,
    private val changed: Int,
    private val changed1: Int,
    private val defaultFlags: Int,
) {
    /**
     * Must run inside a composition. Several neighbouring arguments are all String, so a swapped
     * pair would still compile.
     */
    @Composable
    operator fun invoke() {
        // The change masks are kept but not passed: the Compose compiler hands LoginForm its own
        // composer and masks.
        LoginForm(
            viewModel, countdown, loginType, onLoginTypeChange,
            accountError, account, onAccountChange,
            passwordError, password, onPasswordChange,
            phoneError, phone, onPhoneChange,
            smsCodeError, smsCode, onSmsCodeChange,
            onLogin
        )
    }
}
