/*
 * Returns a callback that passes the menu state and false to setExpanded.
 */
package app.home

import androidx.compose.runtime.MutableState

fun ResetStateAction(
    menuVisibilityState: MutableState<Boolean>
): () -> Unit = {
    setExpanded(menuVisibilityState, false)
}
