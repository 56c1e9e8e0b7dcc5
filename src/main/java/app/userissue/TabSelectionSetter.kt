/*
 * Selection callback for one tab: it stores the chosen item as the title and this tab's fixed
 * index as the selected index.
 */
package app.userissue

import androidx.compose.runtime.MutableState

class TabSelectionSetter(
    private val index: Int,
    private val titleState: MutableState<String>,
    private val indexState: MutableState<Int>,
) : (String) -> Unit {
    override fun invoke(item: String) {
        titleState.value = item
        indexState.value = index
    }
}
