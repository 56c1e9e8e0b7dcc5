/*
 * Makes a modifier clickable without a ripple; each tap runs a ZfbLoginTrigger built from the
 * auto-login flag, success callback, view model and activity.
 */
package app.login2

import androidx.activity.ComponentActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.login.LoginViewModel

class LoginComposedModifier(  // 登录逻辑
    private val autoLogin: Boolean, private val onSuccess: () -> Unit,
    private val viewModel: LoginViewModel, private val activity: ComponentActivity,
) {
    @Composable
    fun createModifier(modifier: Modifier): Modifier {
        val interactionSource = remember { MutableInteractionSource() }
        return modifier.clickable(
            indication = null,
            interactionSource = interactionSource,
            onClick = ZfbLoginTrigger(autoLogin, onSuccess, viewModel, activity)
        )
    }
}
