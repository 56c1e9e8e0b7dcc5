/*
 * Each call returns a new Compose boolean state that starts as false.
 */
package app.moreservice

import androidx.compose.runtime.mutableStateOf

object ClearFlagAction : () -> Any? {
    override fun invoke(): Any? = mutableStateOf(false)
}
