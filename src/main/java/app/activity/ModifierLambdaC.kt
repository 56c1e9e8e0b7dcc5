package app.activity

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

// Factory for Modifier.composed: clickable without indication and with an empty click action
val ModifierLambdaC: @Composable Modifier.() -> Modifier = {
    clickable(
        interactionSource = remember {
            MutableInteractionSource()
        },
        indication = null
    ) {
    }
}
