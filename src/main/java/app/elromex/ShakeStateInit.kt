/*
 * Supplies the starting false shake-toggle state as a function object that rememberSaveable can
 * call.
 */
package app.elromex

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class ShakeStateInit : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
