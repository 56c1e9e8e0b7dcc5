/*
 * Builds a ripple-free click modifier that shows a fixed toast unless AppUtils.isFastClick reports
 * a repeat tap, while composed with remember keeps one interaction source per call site.
 */
package app.pelbevik

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import app.privobex.util.AppUtils
import app.util2.ToastUtils

class ClickableModifierLambda {

    fun Modifier.invoke(): Modifier = composed {
        val interactionSource = remember { MutableInteractionSource() }
        clickable(
            interactionSource = interactionSource,
            indication = null,
        ) {
            if (!AppUtils.isFastClick()) {
                ToastUtils.show("暂未开通")
            }
        }
    }
}
