package app.home

import app.home.HomeLoadAction as HomeTopBarClickAction
import androidx.activity.ComponentActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel

// 顶部栏点击，无点击效果
internal fun HomeTopBarModifier(
    mainViewModel: GxybMainViewModel,
    activity: ComponentActivity,
): @Composable Modifier.() -> Modifier = {
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = HomeTopBarClickAction(
            mainViewModel,
            activity
        )
    )
}
