/*
 * Supplies the required-field labels for the phone number and verification code inputs, each
 * passing a 108 dp minimum width to RequiredLabel.
 */
package accountsetting

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object PhoneCodeFields {

    val phoneLabel: @Composable () -> Unit = {
        RequiredLabel(
            text = "手机号:",
            modifier = Modifier.widthIn(min = 108.dp)
        )
    }

    /**
     * This minimum matches phoneLabel's, so shorter label text still takes at least 108 dp in both
     * fields.
     */
    val codeLabel: @Composable () -> Unit = {
        RequiredLabel(
            text = "验证码:",
            modifier = Modifier.widthIn(min = 108.dp)
        )
    }
}
