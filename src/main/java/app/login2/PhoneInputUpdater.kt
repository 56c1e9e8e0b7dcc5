/*
 * Caps phone input at 11 characters. The content is not checked, so any characters within that
 * length pass.
 */
package app.login2

import androidx.compose.runtime.MutableState

/**
 * 手机号输入回调。
 * 输入长度超过11时忽略。
 *
 * @param phoneState 手机号状态。
 */
class PhoneInputUpdater(
    private val phoneState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        if (value.length <= 11) {
            phoneState.value = value
        }
    }
}
