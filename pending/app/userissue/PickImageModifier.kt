package app.userissue

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.interaction.MutableInteractionSource
import i0.y2_2
import kotlinx.coroutines.CoroutineScope

/**
 * Makes the element open the image picker on tap. The remembered interaction source and null
 * indication give the tap no ripple or pressed highlight.
 */
class PickImageModifier(
    private val scope: CoroutineScope,
    private val pickImageLauncher: ActivityResultLauncher<PickVisualMediaRequest>,
    private val dialogState: y2_2,
) : Modifier.() -> Modifier {
    @Composable
    override fun invoke(modifier: Modifier): Modifier = modifier.clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = PickImageAction(scope, pickImageLauncher, dialogState),
    )
}
