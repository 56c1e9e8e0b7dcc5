/*
 * Empties the bound query state each time it is invoked.
 */
package dralatro.search

import androidx.compose.runtime.MutableState

// 清除文本的动作类
class ClearTextAction(private val queryState: MutableState<String>) : () -> Unit {
    override fun invoke() {
        queryState.value = ""
    }
}
