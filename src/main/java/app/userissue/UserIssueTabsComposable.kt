/*
 * Renders one optionChip per entry of UserIssueViewModel.FEEDBACK_TYPES and marks as selected the
 * one that matches titleState. Each chip's TabSelectionSetter is remembered with both states and
 * its index as keys, so it is rebuilt only when one of those changes. A click sets the title to
 * that item and the index to its position.
 */
package app.userissue

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.userIssue.UserIssueViewModel

class UserIssueTabsComposable(
    private val titleState: MutableState<String>,
    private val indexState: MutableState<Int>,
) {
    @Composable
    operator fun invoke() {
        UserIssueViewModel.FEEDBACK_TYPES.forEachIndexed { index, item ->
            val onSelect = remember(titleState, indexState, index) {
                TabSelectionSetter(index, titleState, indexState)
            }
            optionChip(
                label = item,
                selected = titleState.value,
                onClick = onSelect,
            )
        }
    }
}
