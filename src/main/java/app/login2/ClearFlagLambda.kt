/*
 * Supplies a new Compose state holder starting at false on every call, typed as Any.
 */
package app.login2

import androidx.compose.runtime.mutableStateOf

typealias ClearFlagLambda_TYPE = () -> Any

object ClearFlagLambda : ClearFlagLambda_TYPE {
    override fun invoke() = mutableStateOf(false)
}
