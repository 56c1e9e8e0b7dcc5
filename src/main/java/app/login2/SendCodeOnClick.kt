/*
 * Click handler for sending an SMS code. It checks the phone number in order and writes the first
 * problem into the error state. Only a valid number clears the error, drops focus and reaches
 * viewModel.sendPhoneCode.
 */
package app.login2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import app.privobex.util.AppUtils
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.login.LoginViewModel

class SendCodeOnClick(
    private val focusManager: FocusManager,
    private val viewModel: LoginViewModel,
    private val errorText: MutableState<String>,
    private val countdown: MutableState<Int>,
    private val phoneText: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // A fast repeat click or a running countdown (above zero) returns quietly and leaves the
        // error text unchanged.
        if (AppUtils.isFastClick() || countdown.value > 0) {
            return
        } else if (phoneText.value.length == 0) {
            errorText.value = "手机号不能为空"
            return
        } else if (!Regex("^((13[0-9])|(14[0-9])|(15[0-9])|(16[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$").matches(phoneText.value)) {
            errorText.value = "请输入正确的手机号"
            return
        } else {
            errorText.value = ""
            focusManager.clearFocus()
            viewModel.sendPhoneCode(phoneText.value)
            return
        }
    }
}
