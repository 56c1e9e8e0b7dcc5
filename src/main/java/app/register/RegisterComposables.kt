/*
 * Supplies six composable lambdas, each rendering a RequiredLabel for one registration field: real
 * name, ID card number, mobile number, verification code, password and password confirmation.
 */
package app.register

import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object RegisterComposables {
    /**
     * All six share a 108.dp minimum width, so change them together to keep the labels matched.
     */
    val nameField: @Composable () -> Unit = {
        RequiredLabel("姓名:", Modifier.widthIn(min = 108.dp))
    }

    val idCardField: @Composable () -> Unit = {
        RequiredLabel("身份证号:", Modifier.widthIn(min = 108.dp))
    }

    val phoneField: @Composable () -> Unit = {
        RequiredLabel("手机号:", Modifier.widthIn(min = 108.dp))
    }

    val codeField: @Composable () -> Unit = {
        RequiredLabel("验证码:", Modifier.widthIn(min = 108.dp))
    }

    val newPasswordField: @Composable () -> Unit = {
        RequiredLabel("请输入密码:", Modifier.widthIn(min = 108.dp))
    }
    val confirmPasswordField: @Composable () -> Unit = {
        RequiredLabel("请确认密码:", Modifier.widthIn(min = 108.dp))
    }
}
