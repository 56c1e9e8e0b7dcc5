/*
 * Returns a callback that writes each new string it receives into the given query state.
 */
package app.privobex.nav2

import androidx.compose.runtime.MutableState

fun QueryUpdateHandler(
    query: MutableState<String>,
): (String) -> Unit = {
    query.value = it
}
