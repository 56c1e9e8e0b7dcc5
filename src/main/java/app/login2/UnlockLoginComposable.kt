package app.login2

import androidx.activity.ComponentActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.login.LoginViewModel
import androidx.compose.ui.Modifier

/**
 * 无水波纹的点击修饰,点击后触发指纹登录检查
 */
internal fun UnlockLoginComposable(
    activity: ComponentActivity,
    viewModel: LoginViewModel,
    onShowSheet: () -> Unit
): @Composable Modifier.() -> Modifier = {
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = FingerprintDialogCheck(activity, viewModel, onShowSheet)
    )
}
