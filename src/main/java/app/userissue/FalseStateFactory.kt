/*
 * Each invocation returns a new Compose mutable state that starts as false.
 */
package app.userissue

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object FalseStateFactory : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
