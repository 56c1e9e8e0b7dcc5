/*
 * Writes account edits to state only when they are empty or contain nothing but ASCII letters,
 * digits and spaces.
 */
package app.login2

import androidx.compose.runtime.MutableState

/**
 * 仅允许输入字母数字或空格的输入回调。
 * @param accountState 账号状态
 */
class AlnumInputUpdater(
    private val accountState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        // There is no length cap, and a rejected edit leaves the previous value in place.
        if (value.isEmpty() || Regex(
                "[a-zA-Z0-9 ]+"
            ).matches(value)
        ) {
            accountState.value = value
        }
    }
}
