/*
 * Wraps a Modifier so that a click runs a PickImageAction built from the scope, the image-pick
 * launcher and the sheet state. Because indication is null, no ripple is drawn. The interaction
 * source is remembered across recompositions, but the action object is rebuilt each time this
 * composable runs.
 */
package app.userissue

import androidx.activity.result.ActivityResultLauncher
import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

class PickImageModifier(
    private val scope: CoroutineScope,
    private val pickImageLauncher: ActivityResultLauncher<Intent>,
    private val dialogState: ModalBottomSheetState,
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier = modifier.clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = PickImageAction(scope, pickImageLauncher, dialogState),
    )
}
