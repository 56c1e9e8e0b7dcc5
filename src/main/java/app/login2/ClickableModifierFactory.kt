/*
 * Adds a click handler with no ripple to a Modifier. A click opens the register-account route
 * unless AppUtils.isFastClick flags it as a rapid repeat.
 */
package app.login2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.privobex.nav.Navigator
import app.privobex.util.AppUtils

internal class ClickableModifierFactory(private val context: NavController) {
    @Composable
    operator fun Modifier.invoke(): Modifier {
        // Remembered so the same interaction source survives recomposition.
        val interactionSource = remember { MutableInteractionSource() }
        return clickable(
            indication = null,
            interactionSource = interactionSource,
            onClick = {
                if (!AppUtils.isFastClick()) {
                    // Navigation goes through the shared Navigator with only the route string; no
                    // arguments are passed.
                    Navigator.navigate(context, "gxyb_register_account")
                }
            }
        )
    }
}
