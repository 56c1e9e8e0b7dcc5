package app.login2

import androidx.compose.runtime.Composer
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.login.LoginViewModel

/**
 * Holds the form state so Compose can call LoginForm later with its own composer.
 */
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
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // Setting bit 0 of the change mask forces recomposition. The force argument is never read,
        // and the other masks pass through unchanged.
        LoginForm(
            viewModel, loginType, countdown, onLoginTypeChange,
            account, accountError, onAccountChange,
            password, passwordError, onPasswordChange,
            phone, phoneError, onPhoneChange,
            smsCode, smsCodeError, onSmsCodeChange,
            onLogin, composer, changed or 1, changed1, defaultFlags
        )
    }
}
