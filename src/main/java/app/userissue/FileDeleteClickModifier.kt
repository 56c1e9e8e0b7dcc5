/*
 * Wraps a modifier so that tapping it runs RemoveFileAction for one file on the view model, with
 * no visual press feedback. The index and the file are passed to the action unchanged.
 */
package app.userissue

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.wy.gxyibaoapplication.bean.UserIssueFile
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.userIssue.UserIssueViewModel

class FileDeleteClickModifier(
    private val viewModel: UserIssueViewModel,
    private val index: Int,
    private val file: UserIssueFile
)  {
    // Click handler without a ripple indication
    @Composable
    fun modify(modifier: Modifier): Modifier {
        // The interaction source is remembered so the same instance survives recomposition.
        // Because of that, modify can only be called from inside composition.
        return modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = RemoveFileAction(
                userFeedbackViewModel = viewModel,
                index = index,
                fileTemp = file
            )
        )
    }
}
