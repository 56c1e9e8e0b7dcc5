/*
 * Replaces the value of textState with each string the callback delivers.
 */
package app.login2

import androidx.compose.runtime.MutableState

internal class UpdateTextStateAlt(private val textState: MutableState<String>) : (String) -> Unit {
    override fun invoke(value: String) {
        textState.value = value
    }
}
