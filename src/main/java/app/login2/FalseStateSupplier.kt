/*
 * Creates a new Compose Boolean state starting at false each call.
 */
package app.login2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object FalseStateSupplier {
    fun get(): MutableState<Boolean> = mutableStateOf(false)
}
