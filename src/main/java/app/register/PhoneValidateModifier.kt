/*
 * Makes p1 clickable with no indication and sends clicks to a PhoneValidateAction built from the
 * stored values. A MutableInteractionSource is remembered across recompositions inside a nested
 * replaceable group.
 */
package app.register

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.register.RegisterViewModel
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

class PhoneValidateModifier(
    private val int: Int,
    private val focusManager: FocusManager,
    private val viewModel: RegisterViewModel,
    private val phoneState: MutableState<String>,
    private val derivedState: MutableState<String>
) : Lambda<Modifier>(3), Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(p1: Modifier, p2: Composer, p3: Int): Modifier {
        p2.startReplaceableGroup(1291155760)
        // The inner group brackets only the remember step; each start must be matched by an
        // endReplaceableGroup before the modifier is returned.
        p2.startReplaceableGroup(-3687241)
        // remembered interaction source, created once per composition
        val remembered = p2.rememberedValue()
        // Composer.Empty means nothing is stored at this slot yet, so a new source is created and
        // saved; later passes reuse it.
        val interactionSource = if (remembered == Composer.Empty) {
            MutableInteractionSource().also { p2.updateRememberedValue(it) }
        } else {
            remembered
        }
        p2.endReplaceableGroup()
        val modifier = p1.clickable(
            interactionSource = interactionSource as MutableInteractionSource,
            indication = null,
            onClick = PhoneValidateAction(int, focusManager, viewModel, phoneState, derivedState)
        )
        p2.endReplaceableGroup()
        return modifier
    }
}
