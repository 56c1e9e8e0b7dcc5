/*
 * Each get call builds a separate empty Compose string state.
 */
package app.login2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object EmptyStringSupplier {
    fun get(): MutableState<String> = mutableStateOf("")
}
