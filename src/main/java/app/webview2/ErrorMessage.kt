/*
 * Renders a snackbar with 4dp padding that shows the message of the given SnackbarData. When the
 * data has an action label, it also shows that label as a white text button that calls onAction.
 */
package app.webview2

import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
internal fun ErrorMessage(
    data: SnackbarData,
    onAction: () -> Unit = {},
) {
    // onAction defaults to doing nothing, so a caller that omits it gets a button that only shows
    // the label.
    Snackbar(
        modifier = Modifier.padding(4.dp),
        // 仅在有操作文字时显示按钮
        action = if (data.actionLabel != null) {
            @Composable {
                TextButton(
                    onClick = { onAction() },
                    colors = ButtonDefaults.textButtonColors(contentColor = Color.White),
                ) {
                    Text(text = data.actionLabel.toString())
                }
            }
        } else null,
        content = {
            Text(text = data.message.toString(),)
        },
    )
}
