/*
 * Creates a fresh Compose string state, starting empty, on every call.
 */
package app.login2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object EmptyStringFactory {
    fun get(): MutableState<String> = mutableStateOf("")
}
