package app.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.State
import com.wy.gxyibaoapplication.bean.NewsBean

// 资讯点击，无点击效果
internal fun NewsModifier(
    newsState: Ref.ObjectRef<State<NewsBean?>>,
    navigator: NavController,
): @Composable Modifier.() -> Modifier = {
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = NewsDetailOpenAction(
            newsState,
            navigator
        )
    )
}
