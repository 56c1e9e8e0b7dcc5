/*
 * Returns a fresh Compose mutable state with an empty string each time.
 */
package app.login2

import androidx.compose.runtime.mutableStateOf

internal object EmptyQueryProviderC : Function0<Any> {
    override fun invoke(): Any = mutableStateOf("")
}
