/*
 * Returns a newly created Compose string state holding an empty string.
 */
package app.login2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object EmptyStringProvider {
    fun get(): MutableState<String> = mutableStateOf("")
}
