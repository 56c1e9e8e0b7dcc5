/*
 * Shows the menu when the index is 0 or 1, and hides it otherwise.
 */
package dralatro.search

import androidx.compose.runtime.MutableState

class MoreSearchMenuCoroutine(private val menuIndex: Int, private val menuVisible: MutableState<Boolean>) {

    fun run() {
        menuVisible.value = menuIndex == 0 || menuIndex == 1
    }
}
