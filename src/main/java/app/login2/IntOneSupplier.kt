/*
 * Creates a new Compose Int state that starts at 1 on each call.
 */
package app.login2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object IntOneSupplier {
    fun get(): MutableState<Int> = mutableStateOf(1)
}
