/*
 * Each call returns a new Compose mutable state holding an empty string.
 */
package app.login2

import androidx.compose.runtime.mutableStateOf

internal object EmptyQueryProvider : Function0<Any> {
    override fun invoke(): Any = mutableStateOf("")
}
