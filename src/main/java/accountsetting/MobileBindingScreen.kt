/*
 * Renders a screen for rebinding the logged-in account to a new mobile number. It shows the
 * current account, phone and SMS-code fields, a send-code button with a countdown, a submit button
 * and help links. A code request goes through settingVM.sendSms. Each emission of
 * settingVM.codeSent starts SmsCountDownTimer, whose ticks write secondsState, so the button label
 * changes and resending stays blocked until the count is back to zero. Submission checks both
 * fields locally and calls settingVM.updateMobile only when no check fails. Field texts and errors
 * live in rememberSaveable state, while the countdown lives in plain remember state.
 */
package accountsetting

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Phone
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.beltadex.guigangyibao.R
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.accountSetting.AccountSettingViewModel
import app.webview2.InputTextField
import app.privobex.util.AppConfig
import app.privobex.util.AppUtils
import kotlinx.coroutines.launch
import java.io.File

/**
 * navCtrl is only passed on to updateMobile, and mainActivity serves as the Context for the
 * help-link actions at the bottom.
 */
@Composable
fun MobileBindingScreen(
    navCtrl: NavController,
    settingVM: AccountSettingViewModel,
    mainActivity: ComponentActivity,
) {
    // Shared with the timer: SmsCountDownTimer writes the remaining seconds here, and reading the
    // delegated seconds below makes the countdown label and the resend guard recompose on each
    // tick.
    val secondsState = remember { mutableStateOf(0) }
    val seconds by secondsState
    val focusManager = LocalFocusManager.current
    // The timer is built once and wrapped in state, but the wrapped instance is never replaced, so
    // start and cancel always act on the same object.
    val timer = remember { mutableStateOf(SmsCountDownTimer(secondsState)) }
    val scope = rememberCoroutineScope()

    // Keyed on Unit, the effect runs once when the screen enters composition. The collector runs
    // in the composition's coroutine scope, which is cancelled when the screen leaves, and
    // onDispose cancels any running countdown so it stops writing secondsState.
    DisposableEffect(Unit) {
        // 发送验证码成功后开始倒计时
        scope.launch {
            // start() is called on every emission, not when the button is pressed, so a request
            // the view model never confirms starts no countdown.
            settingVM.codeSent.collect { timer.value.start() }
        }
        onDispose { timer.value.cancel() }
    }

    // Saveable state keeps the typed values and error messages across configuration changes, while
    // the countdown above is not saved and comes back at zero.
    var phoneText by rememberSaveable { mutableStateOf("") }
    var phoneError by rememberSaveable { mutableStateOf("") }
    var codeText by rememberSaveable { mutableStateOf("") }
    var codeError by rememberSaveable { mutableStateOf("") }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 12.dp)
    ) {
        Spacer(Modifier.padding(vertical = 12.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            RequiredLabel("", Modifier.widthIn(min = 108.dp))

            val loginUser = AppConfig.loginUser
            // A missing user or account becomes the text "null" through toString on a nullable
            // value, and the when below shows that as an empty string.
            val account = loginUser?.account.toString()
            val phoneValue = when (account) {
                "null", "NULL" -> ""
                else -> account
            }
            Text(text = phoneValue, color = Color.Black, fontSize = 16.sp)
        }

        Spacer(Modifier.padding(vertical = 2.dp))
        Divider(color = Color(0xFF999999))

        InputTextField(
            Modifier.fillMaxWidth(),
            stringResource(R.string.login_sms_hint),
            phoneText,
            { newVal ->
                if (newVal.length <= 11) {
                    phoneText = newVal
                }
            },
            KeyboardType.Number,
            false,
            phoneError,
            { Icon(Icons.Filled.Phone, contentDescription = null) },
            VisualTransformation.None,
            false,
            {
                Icon(
                    Icons.Filled.Clear,
                    contentDescription = null,
                    modifier = Modifier.clickable { phoneText = "" },
                    tint = Color.Black
                )
            },
            false
        )

        InputTextField(
            Modifier
                .padding(horizontal = 0.dp)
                .fillMaxWidth(),
            stringResource(R.string.login_sms_valid_hint),
            codeText,
            { newVal ->
                if (newVal.length <= 6) {
                    codeText = newVal
                }
            },
            KeyboardType.Number,
            false,
            codeError,
            { Icon(Icons.Filled.Lock, contentDescription = null) },
            VisualTransformation.None,
            true,
            {
                // While the timer runs the label reads, for example, "59秒", and at zero or below
                // it is empty.
                val countdownText = if (seconds <= 0) "" else "${seconds}秒"
                Text(
                    text = countdownText,
                    modifier = Modifier
                        .clip(RoundedCornerShape(18))
                        .background(Color(0xFF2F79F8))
                        .composed {
                            // composed gives each use of this modifier its own remembered
                            // interaction source, and indication null means the tap shows no
                            // ripple.
                            val interactionSource = remember { MutableInteractionSource() }
                            clickable(interactionSource = interactionSource, indication = null) {
                                // 倒计时结束后才能再次发送验证码
                                if (seconds <= 0) {
                                    // Focus is cleared first, which ends editing before the error
                                    // or the request is applied.
                                    focusManager.clearFocus()
                                    // Only emptiness is checked before sending, and the number
                                    // format is checked only at submission.
                                    if (phoneText.isEmpty()) {
                                        phoneError = "手机号不能为空"
                                    } else {
                                        phoneError = ""
                                        settingVM.sendSms(phoneText)
                                    }
                                }
                            }
                        }
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    color = Color.White,
                    fontSize = 12.sp
                )
            },
            false
        )

        Spacer(Modifier.padding(vertical = 15.dp))
        Spacer(Modifier.padding(vertical = 15.dp))

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .padding(horizontal = 24.dp)
                .clip(RoundedCornerShape(20))
                .background(Color(0xFF2F79F8))
                .clickable {
                    // The whole handler is skipped whenever AppUtils.isFastClick() returns true.
                    if (!AppUtils.isFastClick()) {
                        focusManager.clearFocus()
                        val phone = phoneText
                        val code = codeText
                        // The regex needs exactly 11 digits: a 1, then a digit from 3 to 9, then 8
                        // more digits. For example, "13900000000" passes, while "12900000000" gets
                        // the format error.
                        val phoneValid = when {
                            phone.isEmpty() -> {
                                phoneError = "手机号不能为空"
                                false
                            }
                            Regex("^((13[0-9])|(14[0-9])|(15[0-9])|(16[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$").matches(phone) -> {
                                phoneError = ""
                                true
                            }
                            else -> {
                                phoneError = "请输入正确的手机号"
                                false
                            }
                        }
                        // errorCount starts at 1 when the phone is invalid or equals the current
                        // account, and at 0 otherwise. The code check may add one more, so a valid
                        // new phone with an empty code gives 1 and nothing is submitted.
                        var errorCount = if (phoneValid) {
                            // 新手机号不能和当前绑定的手机号相同
                            if (phone != AppConfig.loginUser?.account.toString()) {
                                phoneError = ""
                                0
                            } else {
                                phoneError = "更改绑定的手机号,不能和原来的一致"
                                1
                            }
                        } else {
                            1
                        }
                        if (code.isEmpty()) {
                            codeError = "验证码不能为空"
                            errorCount++
                        } else {
                            codeError = ""
                        }
                        // The current field values are sent, and accountID is null when no user is
                        // logged in.
                        if (errorCount == 0) {
                            settingVM.updateMobile(
                                AppConfig.loginUser?.accountID,
                                phoneText,
                                codeText,
                                navCtrl
                            )
                        }
                    }
                },
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "",
                color = Color.White,
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
        }

        Spacer(Modifier.padding(vertical = 7.dp))
        Text(
            text = "",
            modifier = Modifier.fillMaxWidth(),
            color = Color.Red,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(Modifier.padding(vertical = 2.dp))

        Column(
            modifier = Modifier.composed {
                val interactionSource = remember { MutableInteractionSource() }
                clickable(interactionSource = interactionSource, indication = null) {
                    // The action is built with the activity and invoked at once on each tap
                    // anywhere in the column.
                    CopyHallLinkAction(mainActivity)()
                }
            }
        ) {
            Text(
                text = stringResource(R.string.account_set_mobile_tip),
                color = Color.Red,
                fontSize = 14.sp
            )
            Text(
                text = stringResource(R.string.account_set_mobile_tip_wz),
                color = Color.Red,
                fontSize = 14.sp
            )
        }

        Spacer(Modifier.padding(vertical = 6.dp))
        Text(
            text = stringResource(R.string.account_set_mobile_tip_setmobile),
            modifier = Modifier.composed {
                val interactionSource = remember { MutableInteractionSource() }
                clickable(interactionSource = interactionSource, indication = null) {
                    // Like the column above, this text reacts to taps without a ripple.
                    downloadHelpFile("setybmoblie.pdf", mainActivity)
                }
            },
            color = Color.Blue,
            fontSize = 16.sp
        )
    }
}

/** 下载帮助文档到外部缓存目录的 helpFile 文件夹 */
fun downloadHelpFile(fileName: String, context: Context) {
    // mkdirs also creates any missing parent folders, so the helpFile folder exists before a path
    // inside it is handed on.
    val file = File("${context.externalCacheDir}/helpFile/")
    if (!file.exists()) {
        file.mkdirs()
    }
    // On this screen the path becomes the external cache folder followed by
    // /helpFile/setybmoblie.pdf.
    val filePath = "${context.externalCacheDir}/helpFile/" + fileName
    AppUtils.openFileFromCache(context, "setybmoblie.pdf", filePath, GuideFileCallback(context))
}

/** 带红色星号的必填项标题 */
@Composable
fun RequiredLabel(text: String, modifier: Modifier = Modifier) {
    // The red asterisk and the dark gray text are built in one Text at the same 16sp size, so they
    // lay out and wrap as a single string.
    Text(
        text = buildAnnotatedString {
            withStyle(SpanStyle(color = Color.Red, fontSize = 16.sp)) {
                append("*")
            }
            withStyle(SpanStyle(color = Color(0xFF333333), fontSize = 16.sp)) {
                append(text)
            }
        },
        modifier = modifier
    )
}
