package accountsetting

import androidx.compose.runtime.Composable
import z.h1_2

object PhoneCodeFields {

    /**
     * Both labels pass identical modifier arguments; change them together to keep the two labels
     * consistent.
     */
    val phoneLabel: @Composable () -> Unit = {
        MaskedText(
            text = "手机号:",
            modifier = h1_2.e(x0.g_2.a_2.a, 108, 0.0F, 2)
        )
    }

    val codeLabel: @Composable () -> Unit = {
        MaskedText(
            text = "验证码:",
            modifier = h1_2.e(x0.g_2.a_2.a, 108, 0.0F, 2)
        )
    }
}
