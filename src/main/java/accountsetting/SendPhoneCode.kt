/*
 * A click handler that checks the entered phone number and, if it passes, starts a
 * verification-code request through the view model's launchIO. Each check writes an error message
 * into errorState or clears it. Checks run only while the countdown is zero or below, so nothing
 * is sent during a countdown. A number equal to the logged-in account is rejected before any
 * request.
 */
package accountsetting

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.accountSetting.AccountSettingViewModel
import app.privobex.util.AppConfig
import app.privobex.util.AppUtils

internal class SendPhoneCode(
    private val focusManager: FocusManager,
    private val viewModel: AccountSettingViewModel,
    private val countdown: MutableState<Int>,
    private val phoneState: MutableState<String>,
    private val errorState: MutableState<String>
) : Function0<Unit> {
    override fun invoke() {
        if (!AppUtils.isFastClick()) {
            // This stays false unless the check runs and the number matches, so a running
            // countdown or a fast click leads to no request.
            var isValid = false
            // The number is only checked while no code countdown is running
            if (getCountdownSeconds(countdown) <= 0) {
                val phone = getPhoneText(phoneState)
                val condition: Boolean
                // The pattern needs 1, then a digit 3 to 9, then any digit, then 8 more digits, 11
                // in all: 13812345678 passes, while 12812345678 and 1381234567 fail.
                if (phone.isEmpty()) {
                    errorState.value = "手机号不能为空"
                    condition = false
                    isValid = condition
                } else if (phone.matches(
                        Regex("^((13[0-9])|(14[0-9])|(15[0-9])|(16[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$")
                    )
                ) {
                    // Clearing the message removes an error left by an earlier failed attempt.
                    errorState.value = ""
                    isValid = true
                } else {
                    errorState.value = "请输入正确的手机号"
                    isValid = false
                }
            }
            if (isValid) {
                focusManager.clearFocus()
                val currentPhone = getPhoneText(phoneState)
                // With no logged-in user, account.toString() gives "null", so any valid number
                // differs from it and the request goes ahead.
                if (currentPhone == AppConfig.loginUser?.account.toString()) {
                    errorState.value = "更改绑定的手机号,不能和原来的一致"
                } else {
                    // The phone is read again inside the block, so the request uses whatever the
                    // state holds when the coroutine runs.
                    viewModel.launchIO(
                        block = { sendPhoneCodeCoroutine(viewModel, getPhoneText(phoneState)) }
                    )
                }
            }
        }
    }
}
