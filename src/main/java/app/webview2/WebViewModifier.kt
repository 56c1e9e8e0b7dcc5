/*
 * Composed-modifier function that makes the receiver clickable with no visual indication. Clicks
 * run a PickImageAction built from the captured scope, launcher, content callback and sheet state.
 * It keeps one MutableInteractionSource in the Composer's slot table, so the same source survives
 * recompositions.
 */
package app.webview2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import androidx.activity.result.ActivityResultLauncher
import android.content.Intent
import androidx.compose.material.ModalBottomSheetState
import ui.ComposeGroups
import kotlin.jvm.internal.Lambda

class WebViewModifier(
    val scope: CoroutineScope,
    val launcher: ActivityResultLauncher<Intent>,
    val content: (Boolean) -> Unit,
    val jsBridge: ModalBottomSheetState
):Lambda<Modifier>(3), (Modifier, Composer, Int) -> Modifier {
    override fun invoke(
        p1: Modifier,
        p2: Composer,
        p3: Int
    ): Modifier {
        ComposeGroups.start(p3, p1, "\$this\$composed", p2, 1291155760, -3687241)
        // Reuses the remembered interaction source, creating it on first composition
        val remembered = p2.rememberedValue()
        // Composer.Empty marks a slot with nothing stored yet, so a source is created and stored
        // only on first composition. Later passes get the stored instance back.
        val interactionSource = if (remembered == Composer.Empty) MutableInteractionSource().also { p2.updateRememberedValue(it) } else remembered
        // Closes the group around the remembered lookup before the modifier itself is built.
        p2.endReplaceableGroup()
        val actions = PickImageAction(
            scope,
            launcher,
            content,
            jsBridge
        )
        val modifier = p1.clickable(
            interactionSource = interactionSource as MutableInteractionSource,
            indication = null,
            onClick = actions
        )
        // Closes the remaining group so the Composer's group nesting stays balanced before
        // returning.
        p2.endReplaceableGroup()
        return modifier
    }
}
