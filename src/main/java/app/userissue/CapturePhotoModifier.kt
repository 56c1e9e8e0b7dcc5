/*
 * Wraps a Modifier so that a click runs a CapturePhotoAction built from this class's five
 * constructor values. Because indication is null, no ripple is drawn. The MutableInteractionSource
 * is remembered across recompositions, while a new action object with the same values is built on
 * each call of invoke.
 */
package app.userissue

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

class CapturePhotoModifier(
    private val scope: CoroutineScope,
    private val activity: ComponentActivity,
    private val onImageReady: (Uri) -> Unit,
    private val captureLauncher: ActivityResultLauncher<Uri>,
    private val pageState: ModalBottomSheetState,
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier = modifier.clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = CapturePhotoAction(scope, activity, onImageReady, captureLauncher, pageState),
    )
}
