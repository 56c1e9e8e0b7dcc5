/*
 * Holds only the view model and draws any row through QuestionItem. The item may be null, and the
 * draw runs as a LazyItemScope extension inside lazy list item content.
 */
package userhelp

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.userHelp.UserHelpViewModel

class UserHelpItemsContent(
    private val viewModel: UserHelpViewModel,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int, item: UserHelpData?) {
        QuestionItem(index, item, viewModel)
    }
}
