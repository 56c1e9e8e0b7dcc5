package app.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

// 空白点击实现
internal val EmptyModifier: @Composable Modifier.() -> Modifier = {
    clickable(
        indication = null,
        interactionSource = remember { MutableInteractionSource() },
        enabled = true,
        onClick = EmptyAction()
    )
}
