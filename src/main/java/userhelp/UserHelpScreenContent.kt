/*
 * A composable entry point that draws the help screen by handing the view model to
 * UserHelpSearchPanel.
 */
package userhelp

import androidx.compose.runtime.Composable
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.userHelp.UserHelpViewModel

class UserHelpScreenContent(private val viewModel: UserHelpViewModel) {
    @Composable
    operator fun invoke() {
        UserHelpSearchPanel(viewModel)
    }
}
