/*
 * Defines field labels for the find-password form as composable lambdas; the phone and code labels
 * share one fixed text style, while both password labels go through MaskedText.
 */
package app.findpassword

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Both Text labels share a 90dp minimum width, 12dp start padding and 16sp black text, so a style
 * change has to be made in both places.
 */
val phoneLabel: @Composable (() -> Unit) = {
    Text(
        text = "手机号码:",
        modifier = Modifier
            .widthIn(min = 90.dp)
            .padding(start = 12.dp), fontSize = 16.sp, color = Color.Black
    )
}

val codeLabel: @Composable (() -> Unit) = {
    Text(
        text = "验证码:",
        modifier = Modifier
            .widthIn(min = 90.dp).padding(start = 12.dp)
        , fontSize = 16.sp, color = Color.Black
    )
}

val newPasswordLabel: @Composable (() -> Unit) = {
    MaskedText("输入新密码:")
}

val confirmPasswordLabel: @Composable (() -> Unit) = {
    MaskedText("确认新密码:")
}
