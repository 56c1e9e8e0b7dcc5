/*
 * Checks the phone number held in phoneState and writes either an error message or an empty string
 * to derivedState. When the check passes, it clears focus and calls viewModel.sendVerifyCode
 * inside viewModel.launchIO.
 */
package app.register

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import app.privobex.util.AppUtils
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.register.RegisterViewModel
import kotlin.jvm.internal.Lambda

class PhoneValidateAction(
    private val atomic_int: Int,
    private val focusManager: FocusManager,
    private val viewModel: RegisterViewModel,
    private val phoneState: MutableState<String>,
    private val derivedState: MutableState<String>
) : Lambda<Unit>(0),
    Function0<Unit> {

    override fun invoke() {
        // Runs only when AppUtils.isFastClick() is false and atomic_int is zero or less.
        if (!AppUtils.isFastClick() && atomic_int <= 0) {
            var result = true
            val str = readStateString(phoneState)
            if (str.isEmpty()) {
                derivedState.value = "手机号不能为空"
                result = false
            } else if (!str.matches(Regex("^((13[0-9])|(14[0-9])|(15[0-9])|(16[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$"))) {
                // Reached when the text is not 11 digits of the form 1, then 3 to 9, then eight
                // more; 12345678901 fails on its second digit while 13812345678 passes.
                derivedState.value = "请输入正确的手机号"
                result = false
            } else {
                derivedState.value = ""
            }
            if (result) {
                focusManager.clearFocus()
                val phone = readStateString(phoneState)
                viewModel.launchIO {
                    viewModel.sendVerifyCode(phone)
                }
            }
        }
    }
}
