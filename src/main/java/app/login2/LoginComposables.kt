/*
 * Provides reusable required-field label composables for ID card, phone, captcha and password
 * rows.
 */
package app.login2

import androidx.compose.runtime.Composable
import app.register.RequiredLabel

object LoginComposables {
    val IdCardLabel: @Composable () -> Unit = {
        RequiredLabel("身份证号:", labelModifier())
    }

    val PhoneLabel: @Composable () -> Unit = {
        RequiredLabel("手机号码:", labelModifier())
    }

    val CaptchaLabel: @Composable () -> Unit = {
        RequiredLabel("验证码:", labelModifier())
    }

    /**
     * The two password labels call RequiredLabel without labelModifier(), unlike the three labels
     * above.
     */
    val NewPasswordLabel: @Composable () -> Unit = {
        RequiredLabel("输入新密码:")
    }

    val ConfirmPasswordLabel: @Composable () -> Unit = {
        RequiredLabel("确认新密码:")
    }
}
