/*
 * Stores input only when it is six characters or fewer; longer input leaves the old value.
 */
package app.login2

import androidx.compose.runtime.MutableState

// 输入不超过6位时才更新
class PhoneLengthFilter(private val phoneState: MutableState<String>) : (String) -> Unit {
    override fun invoke(value: String) {
        if (value.length <= 6) {
            phoneState.value = value
        }
    }
}
