/*
 * Passes each Boolean change straight into the given MutableState, with no check or filtering.
 */
package app.login2

import androidx.compose.runtime.MutableState

/**
 * 将布尔值直接写入外部状态的回调。
 * @param checkedState 布尔状态
 */
class BooleanStateUpdater(
    private val checkedState: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        checkedState.value = value
    }
}
