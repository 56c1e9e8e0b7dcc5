/*
 * A composable Modifier extension that makes an element clickable and runs the phone-number check
 * and send-code handler on each click, with no press indication.
 */
package accountsetting

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.accountSetting.AccountSettingViewModel

/**
 * A new SendPhoneCode is built with the current states on each composition, while the remembered
 * interaction source stays the same across recompositions.
 */
@Composable
public fun Modifier.SendPhoneCodeModifier(
    focusManager: FocusManager,
    viewModel: AccountSettingViewModel,
    countdown: MutableState<Int>,
    phoneState: MutableState<String>,
    errorState: MutableState<String>
): Modifier {
    // Clickable without any press indication
    return this.clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = SendPhoneCode(focusManager, viewModel, countdown, phoneState, errorState)
    )
}
