/*
 * Each call returns a new Compose string state that starts empty.
 */
package app.moreservice

import androidx.compose.runtime.mutableStateOf

object ClearTextAction : () -> Any? {
    override fun invoke(): Any? = mutableStateOf("")
}
