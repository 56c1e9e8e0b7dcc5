/*
 * Builds a clickable modifier that flips a visibility state on each tap and shows no press
 * feedback.
 */
package dralatro.search

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.interaction.MutableInteractionSource

// 切换工厂：实例持有触发动作，内部调用仍在组合上下文中 remember
class ToggleModifierFactory(private val visibleState: MutableState<Boolean>) {

    // 由于仅在组合上下文中可调用 remember，这里保留 @Composable
    @Composable
    fun create(modifier: Modifier): Modifier {
        // Remembered so the same interaction source lasts across recompositions at this call site.
        val interactionSource = remember { MutableInteractionSource() }
        // A new ToggleVisibilityAction is built on each composition, but every one reads and
        // writes the same state.
        return modifier.clickable(
            interactionSource = interactionSource,
            indication = null, // 关闭水波纹效果
            onClick = ToggleVisibilityAction(visibleState)
        )
    }
}
