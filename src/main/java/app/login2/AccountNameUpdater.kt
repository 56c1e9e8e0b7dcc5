/*
 * Filters account-name edits before they reach the Compose state.
 */
package app.login2

import androidx.compose.runtime.MutableState

/**
 * 账户名输入回调。
 * 对输入进行校验：仅允许字母、数字、空格；长度不超过18字符。
 */
class AccountNameUpdater(
    private val nameState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        // Empty input passes so the field can be cleared; otherwise every character must be an
        // ASCII letter, digit or space.
        if (value.isEmpty() || Regex(
                "[a-zA-Z0-9 ]+"
            ).matches(value)
        ) {
            // Valid input longer than 18 characters is dropped whole, and the old value stays.
            if (value.length <= 18) {
                nameState.value = value
            }
        }
    }
}
