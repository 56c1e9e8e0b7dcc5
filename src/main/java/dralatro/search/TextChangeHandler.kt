/*
 * Writes each new text into the query state and replaces the old value.
 */
package dralatro.search

import androidx.compose.runtime.MutableState

// 文本变更处理器类
class TextChangeHandler(private val queryState: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        queryState.value = it
    }
}
