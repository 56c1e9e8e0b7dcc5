/*
 * Each invocation creates a new, unshared Compose Boolean state that starts as false.
 */
package userhelp

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object ClosedStateFactory : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
