/*
 * Composable wrapper that renders PrivacyAgreement with the captured nav controller, modifier,
 * checked flag and change callback.
 */
package app.login2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController

internal class AgreementSectionRecomposer(private val context: NavController, private val modifier: Modifier, private val checked: Boolean, private val onCheckedChange: (Boolean) -> Unit) {
    @Composable
    operator fun invoke() {
        PrivacyAgreement(context, modifier, checked, onCheckedChange)
    }
}
