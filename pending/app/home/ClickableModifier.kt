package app.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function3

class ClickableModifier(
    private val navigator: y3.u_2
) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        changed: Int
    ): Modifier {
        // remember keeps one interaction source across recompositions.
        val interactionSource = remember { MutableInteractionSource() }
        // With a null indication, taps show no ripple or highlight; they only open the service
        // screen.
        return modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = OpenServiceAction(navigator)
        )
    }
}
