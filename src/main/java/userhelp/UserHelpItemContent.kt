/*
 * Captures one row's index, item and view model when constructed, and draws them through
 * QuestionItem when invoked inside a composition.
 */
package userhelp

import androidx.compose.runtime.Composable
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.userHelp.UserHelpViewModel

class UserHelpItemContent(
    private val index: Int,
    private val item: UserHelpData,
    private val viewModel: UserHelpViewModel,
) {
    @Composable
    operator fun invoke() {
        QuestionItem(index, item, viewModel)
    }
}
