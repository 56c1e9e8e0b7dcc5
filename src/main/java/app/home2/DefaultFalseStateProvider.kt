/*
 * Each call creates a new Compose mutable state whose initial value is false.
 */
package app.home2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object DefaultFalseStateProvider : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
