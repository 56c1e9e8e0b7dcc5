/*
 * Runs the login button's click. After debouncing and clearing focus, it branches on loginType: 1
 * is account-and-password login and 2 is phone-and-code login. Each branch first requires
 * isChecked; when that is false, it scrolls the page to its end and flips hintToggle instead of
 * logging in. Inputs are checked in order, and the first failure writes its message to the
 * matching error state and stops; each check that passes clears its error. Valid input goes to
 * viewModel.accountLogin, or to SmsLoginCoroutine inside the view model's launchIO.
 */
package app.login2

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import app.privobex.util.AppUtils
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.login.LoginViewModel
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

typealias LoginClickHandler_TYPE = () -> Unit

class LoginClickHandler(
    private val focusManager: FocusManager,
    private val viewModel: LoginViewModel,
    private val isChecked: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val scrollState: ScrollState,
    private val hintToggle: MutableState<Boolean>,
    private val accountError: MutableState<String>,
    private val passwordError: MutableState<String>,
    private val codeError: MutableState<String>,
    private val loginType: MutableState<Int>,
    private val account: MutableState<String>,
    private val password: MutableState<String>,
    private val phone: MutableState<String>,
    private val phoneError: MutableState<String>,
    private val code: MutableState<String>,
) : LoginClickHandler_TYPE {
    override fun invoke() {
        // Drops taps that AppUtils.isFastClick reports as too quick, before any state changes.
        if (AppUtils.isFastClick()) {
            return
        }
        focusManager.clearFocus()
        val intValue = loginType.value
        // Any loginType other than 1 or 2 ends here with no effect.
        if (intValue != 1) {
            if (intValue == 2) {
                if (isChecked.value) {
                    val str = phone.value
                    val phoneCode = code.value
                    if (str.isEmpty()) {
                        phoneError.value = "手机号不能为空"
                        return
                    }
                    // Accepts exactly 11 digits: 1, then a digit from 3 to 9, then nine more
                    // digits; for example 13812345678 passes and 12812345678 fails.
                    val compile =
                        Pattern.compile("^((13[0-9])|(14[0-9])|(15[0-9])|(16[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}\$")
                    if (!compile.matcher(str).matches()) {
                        phoneError.value = "请输入正确的手机号"
                        return
                    } else {
                        phoneError.value = ""
                    }
                    if (phoneCode.isEmpty()) {
                        codeError.value = "验证码不能为空"
                        return
                    } else {
                        codeError.value = ""
                    }
                    val str2 = phone.value
                    val phoneCode2 = code.value
                    // The code login runs inside the view model's launchIO block, and that block's
                    // scope is passed to SmsLoginCoroutine.
                    viewModel.launchIO {
                        SmsLoginCoroutine(viewModel, str2, phoneCode2)(this)
                    }
                    return
                } else {
                    coroutineScope.launch {
                        loginPageScrollCoroutine(scrollState)
                    }
                    hintToggle.value = !hintToggle.value
                    return
                }
            }
            return
        }
        if (isChecked.value) {
            val inputAccount = account.value
            val inputPsw = password.value
            if (inputAccount.isEmpty()) {
                accountError.value = "账号不能为空"
                return
            } else {
                accountError.value = ""
            }
            if (inputPsw.isEmpty()) {
                passwordError.value = "密码不能为空"
                return
            } else {
                passwordError.value = ""
            }
            val inputAccount2 = account.value
            val inputPsw2 = password.value
            // The account name is upper-cased with the device's default locale before it is sent,
            // so "ab12" logs in as "AB12".
            viewModel.accountLogin(inputAccount2.uppercase(Locale.getDefault()), inputPsw2, false)
            return
        }
        coroutineScope.launch {
            LoginPage__loginPageScrollToEnd(scrollState)
        }
        hintToggle.value = !hintToggle.value
    }
}
