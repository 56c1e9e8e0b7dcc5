/*
 * Builds a password-recovery screen whose content follows the view model's state: a phone and SMS
 * code form, a new-password form, or a completion page with a back button. The top-level
 * composable owns the phone, code and password text and passes them down with change callbacks, so
 * the final change request can reuse the phone and code entered in the first step. Requesting a
 * code is gated by a sixty-second countdown. The countdown starts when the model's loading flow
 * emits true, and its value drives the label on the send-code button. Every button ignores rapid
 * repeat taps through the fast-click check and clears focus before it validates.
 */
package app.findpassword

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Phone
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.beltadex.guigangyibao.R
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.findPassword.FindPswViewModel
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import app.privobex.util.AppUtils
import app.privobex.util.IdNumberFormatter as StringUtils
import app.privobex.nav.Validators.isValidPassword as checkPassword
import app.webview2.InputTextField

/**
 * Hosts the whole flow. On each composition the active branch pushes its title to the caller
 * through onTitleChange.
 */
@Composable
fun FindPasswordContent(
    navCtrl: NavController,
    onTitleChange: (String) -> Unit,
    model: FindPswViewModel = hiltViewModel()
) {
    // Seconds left before another code may be requested, where 0 means requesting is allowed. It
    // is held with remember, not rememberSaveable, so after activity recreation it starts again at
    // 0 while the text fields below are restored.
    val resendTime = remember { mutableStateOf(0) }
    val focusManager = LocalFocusManager.current
    // The timer writes into resendTime on every tick, so both are remembered across
    // recompositions. A timer created on each recomposition would lose the countdown it is
    // running.
    val timer = remember { mutableStateOf(ResendCountdownTimer(resendTime)) }
    val scope = rememberCoroutineScope()

    // Keyed on Unit, so the collector is launched once when the screen enters composition and not
    // again on later recompositions.
    DisposableEffect(Unit) {
        scope.launch {
            // filter drops false emissions. Each true emission calls start on the same remembered
            // timer instance.
            model.loading.filter { it }.collect {
                // The countdown starts only when the model emits loading true, not when the
                // button is tapped.
                timer.value.start()
            }
        }
        onDispose {
            // Stops the ticks so the timer does not keep writing into resendTime after the screen
            // has left composition.
            timer.value.cancel()
        }
    }

    // uiState picks the branch below. idCard is read again whenever the Success branch recomposes
    // or confirms.
    val uiState by model.state.collectAsState()
    val idCard = model.idCard.collectAsState()

    // Phone and code live here rather than inside PhoneVerifyForm because the Success branch later
    // sends them, together with the new password, to changePassword.
    var phone by rememberSaveable { mutableStateOf("") }
    var phoneError by rememberSaveable { mutableStateOf("") }
    var code by rememberSaveable { mutableStateOf("") }
    var codeError by rememberSaveable { mutableStateOf("") }
    var newPsw by rememberSaveable { mutableStateOf("") }
    var confirmPsw by rememberSaveable { mutableStateOf("") }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        // Maps model state to content: Loading shows the phone form, Success shows the
        // new-password form, and Failed shows the completion page. Any other state leaves the box
        // empty.
        when (uiState) {
            is FindPswViewModel.UiState.Loading -> {
                onTitleChange("短信验证")
                PhoneVerifyForm(
                    model = model,
                    focusManager = focusManager,
                    resendTime = resendTime.value,
                    phoneError = phoneError,
                    codeError = codeError,
                    onPhoneError = { phoneError = it },
                    onCodeError = { codeError = it },
                    phone = phone,
                    onPhoneChange = {
                        if (it.length <= 11) {
                            // Edits longer than 11 characters are dropped, matching the 11 digits
                            // the phone pattern accepts. Pasting 12 digits therefore leaves the
                            // previous value in place.
                            phone = it
                        }
                    },
                    code = code,
                    onCodeChange = {
                        if (it.length <= 6) {
                            // The same rule applies to the verification code, which is capped at 6
                            // characters.
                            code = it
                        }
                    },
                    onGetCode = {
                        if (!AppUtils.isFastClick() && resendTime.value <= 0) {
                            // This block runs only when the tap is not a fast repeat and no
                            // countdown is active (resendTime <= 0). The countdown itself is
                            // started later, from the loading flow, not here.
                            val phoneText = phone
                            // The branches are tried in order: empty first, then the mobile
                            // pattern, then the fallback. Each branch sets or clears phoneError as
                            // it decides.
                            val isValid = when {
                                phoneText.isEmpty() -> {
                                    phoneError = "手机号不能为空"
                                    false
                                }

                                // Mainland China mobile number
                                Regex("^((13[0-9])|(14[0-9])|(15[0-9])|(16[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}\$")
                                    .matches(phoneText) -> {
                                    // The pattern is a 1, then a digit from 3 to 9, then 8 more
                                    // digits. So 13812345678 passes, while 12812345678 and
                                    // 1381234567 fail.
                                    phoneError = ""
                                    true
                                }

                                else -> {
                                    phoneError = "请输入正确的手机号"
                                    false
                                }
                            }
                            if (isValid) {
                                focusManager.clearFocus()
                                // Only the phone is checked before sending; the code field is not
                                // looked at in this path.
                                model.sendPhoneCode(phone)
                            }
                        }
                    }
                )
            }

            is FindPswViewModel.UiState.Success -> {
                onTitleChange("更改密码")
                // The account shown is the model's idCard value as text. The confirm action sends
                // that value, the phone and code from the first step, and newPsw.
                NewPasswordForm(
                    focusManager = focusManager,
                    account = idCard.value.toString(),
                    password = newPsw,
                    onPasswordChange = {
                        newPsw = it
                    },
                    confirmPassword = confirmPsw,
                    onConfirmPasswordChange = {
                        confirmPsw = it
                    },
                    onConfirm = {
                        model.changePassword(idCard.value.toString(), phone, code, newPsw)
                    }
                )
            }

            is FindPswViewModel.UiState.Failed -> {
                onTitleChange("更改密码")
                // The completion page, whose only action pops the back stack.
                PasswordChangedSuccess(navCtrl)
            }

            else -> {
            }
        }
    }
}

/**
 * Draws a red asterisk followed by the given text in dark grey, both at 16sp, built as one
 * annotated string so a single Text holds both.
 */
@Composable
fun MaskedText(text: String) {
    Text(
        text = buildAnnotatedString {
            withStyle(SpanStyle(color = Color.Red, fontSize = 16.sp)) {
                append("*")
            }
            withStyle(SpanStyle(color = Color(0xFF333333), fontSize = 16.sp)) {
                append(text)
            }
        },
        modifier = Modifier.padding(start = 12.dp)
    )
}

@Composable
fun NewPasswordForm(
    focusManager: FocusManager,
    account: String,
    password: String,
    onPasswordChange: (String) -> Unit,
    confirmPassword: String,
    onConfirmPasswordChange: (String) -> Unit,
    onConfirm: () -> Unit
) {
    // These error texts are local to this form. They change only through checkPassword's callbacks
    // when confirm is tapped.
    var pswError by rememberSaveable { mutableStateOf("") }
    var confirmPswError by rememberSaveable { mutableStateOf("") }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.padding(vertical = 30.dp))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = "账号：", color = Color(0xFF999999), fontSize = 16.sp)
            // The account is shown through maskIdCard rather than as the raw value.
            Text(text = StringUtils.maskIdCard(account), color = Color(0xFF999999), fontSize = 16.sp)
        }

        Spacer(modifier = Modifier.padding(vertical = 4.dp))
        Divider(modifier = Modifier.fillMaxWidth(), color = Color(0xFF999999))

        // Starts hidden. The image in the trailing icon flips this flag, which switches the field
        // between masked and plain display.
        val pswHidden = remember { mutableStateOf(true) }
        InputTextField(
            modifier = Modifier
                .padding(horizontal = 0.dp)
                .fillMaxWidth(),
            label = "请输入新密码",
            inputText = password,
            onValueChanged = {
                // Only letters, digits and spaces are accepted
                if (it.isEmpty() || Regex("[a-zA-Z0-9 ]+").matches(it)) {
                    // An edit is rejected whole if any character is not a letter, digit or space,
                    // so typing '#' after 'ab' keeps 'ab'. The isEmpty test is needed because the
                    // + pattern never matches an empty string, so clearing the field would
                    // otherwise be refused.
                    onPasswordChange(it)
                }
            },
            keyboardType = KeyboardType.Text,
            supportingText = pswError,
            leadingIcon = { Icon(Icons.Filled.Lock, contentDescription = null) },
            visualTransformation = if (pswHidden.value)
                PasswordVisualTransformation()
            else
                VisualTransformation.None,
            trailingIcon = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // toggleable hands the flipped value to onValueChange, so each tap alternates
                    // between hidden and shown, and the painter follows the flag.
                    Image(
                        painter = painterResource(
                            id = if (pswHidden.value) R.mipmap.gxyb_login_psw_hide else R.mipmap.gxyb_login_psw_unhide
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .alpha(1f)
                            .padding(5.dp)
                            .toggleable(
                                value = pswHidden.value,
                                enabled = true,
                                role = null,
                                onValueChange = { pswHidden.value = it }
                            )
                            .size(18.dp)
                    )
                    Spacer(modifier = Modifier.padding(horizontal = 5.dp))
                    // The clear icon bypasses the character filter and passes an empty string
                    // straight to onPasswordChange.
                    Icon(
                        imageVector = Icons.Filled.Clear,
                        contentDescription = null,
                        modifier = Modifier.clickable { onPasswordChange("") },
                        tint = Color.Gray
                    )
                }
            }
        )

        // Kept as separate visibility state so each field can be revealed on its own.
        val confirmPswHidden = remember { mutableStateOf(true) }
        InputTextField(
            modifier = Modifier
                .padding(horizontal = 0.dp)
                .fillMaxWidth(),
            label = "请确认新密码",
            inputText = confirmPassword,
            onValueChanged = {
                if (it.isEmpty() || Regex("[a-zA-Z0-9 ]+").matches(it)) {
                    // Uses the same filter and empty-string rule as the new-password field.
                    onConfirmPasswordChange(it)
                }
            },
            keyboardType = KeyboardType.Text,
            supportingText = confirmPswError,
            leadingIcon = { Icon(Icons.Filled.Lock, contentDescription = null) },
            visualTransformation = if (confirmPswHidden.value)
                PasswordVisualTransformation()
            else
                VisualTransformation.None,
            trailingIcon = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Image(
                        painter = painterResource(
                            id = if (confirmPswHidden.value) R.mipmap.gxyb_login_psw_hide else R.mipmap.gxyb_login_psw_unhide
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .alpha(1f)
                            .padding(5.dp)
                            .toggleable(
                                value = confirmPswHidden.value,
                                enabled = true,
                                role = null,
                                onValueChange = { confirmPswHidden.value = it }
                            )
                            .size(18.dp)
                    )
                    Spacer(modifier = Modifier.padding(horizontal = 5.dp))
                    Icon(
                        imageVector = Icons.Filled.Clear,
                        contentDescription = null,
                        modifier = Modifier.clickable { onConfirmPasswordChange("") },
                        tint = Color.Gray
                    )
                }
            }
        )

        Spacer(modifier = Modifier.padding(vertical = 45.dp))

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .padding(horizontal = 24.dp)
                .clip(RoundedCornerShape(20))
                .background(Color(0xFF2F79F8))
                .clickable {
                    // Fast repeat taps are ignored. Focus is cleared before validation so the
                    // keyboard closes first.
                    if (!AppUtils.isFastClick()) {
                        focusManager.clearFocus()
                        // The && short-circuits: if the first password fails checkPassword, the
                        // confirm field is not checked at all, and confirmPswError keeps its
                        // previous text.
                        if (checkPassword(password) { pswError = it } &&
                            checkPassword(confirmPassword) { confirmPswError = it }
                        ) {
                            // Equality is compared only after both values pass checkPassword. A
                            // mismatch is reported by toast, not as a field error.
                            if (password == confirmPassword) {
                                onConfirm()
                            } else {
                                AppUtils.showToast("密码不一致")
                            }
                        }
                    }
                },
            contentAlignment = Alignment.Center
        ) {
            Text("确认", color = Color.White, fontSize = 14.sp, textAlign = TextAlign.Center)
        }
    }
}

/**
 * All text and error state comes from the caller, and edits go back through the callbacks. The
 * next button is the only place that calls the model directly. If onGetCode is left null, tapping
 * the send-code label does nothing.
 */
@Composable
fun PhoneVerifyForm(
    model: FindPswViewModel,
    focusManager: FocusManager,
    resendTime: Int,
    phoneError: String,
    codeError: String,
    onPhoneError: (String) -> Unit,
    onCodeError: (String) -> Unit,
    phone: String,
    onPhoneChange: (String) -> Unit,
    code: String,
    onCodeChange: (String) -> Unit,
    onGetCode: (() -> Unit)? = null
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.padding(vertical = 30.dp))

        InputTextField(
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .fillMaxWidth(),
            label = stringResource(R.string.login_sms_hint),
            inputText = phone,
            onValueChanged = onPhoneChange,
            keyboardType = KeyboardType.Number,
            supportingText = phoneError,
            leadingIcon = { Icon(Icons.Filled.Phone, contentDescription = null) },
            trailingIcon = {
                Icon(
                    imageVector = Icons.Filled.Clear,
                    contentDescription = null,
                    modifier = Modifier.clickable { onPhoneChange("") },
                    tint = Color.Gray
                )
            }
        )

        // The trailing label reads from resendTime. At 0 or below it offers a new code; above 0 it
        // shows the seconds left, for example 37, and the tap is then refused inside onGetCode.
        InputTextField(
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .fillMaxWidth(),
            label = stringResource(R.string.login_sms_valid_hint),
            inputText = code,
            onValueChanged = onCodeChange,
            keyboardType = KeyboardType.Number,
            supportingText = codeError,
            leadingIcon = { Icon(Icons.Filled.Email, contentDescription = null) },
            alwaysShowTrailingIcon = true,
            trailingIcon = {
                Text(
                    text = if (resendTime <= 0) "获取验证码" else "重新获取: ${resendTime}秒",
                    modifier = Modifier
                        .clip(RoundedCornerShape(18))
                        .background(Color(0xFF2F79F8))
                        .clickable { onGetCode?.invoke() }
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    color = Color.White,
                    fontSize = 12.sp
                )
            }
        )

        Spacer(modifier = Modifier.padding(vertical = 45.dp))

        // The next button repeats the phone checks done in onGetCode, adds a check on the code,
        // and only then asks the model to verify.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .padding(horizontal = 24.dp)
                .clip(RoundedCornerShape(20))
                .background(Color(0xFF2F79F8))
                .clickable {
                    if (!AppUtils.isFastClick()) {
                        focusManager.clearFocus()
                        // Validation is nested, so the code is checked only after the phone
                        // passes. An empty code is reported only once a valid phone is entered,
                        // and isValid becomes true only in the innermost branch.
                        var isValid = false
                        if (phone.isEmpty()) {
                            onPhoneError("手机号不能为空")
                        } else if (!Regex("^((13[0-9])|(14[0-9])|(15[0-9])|(16[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}\$")
                                .matches(phone)
                        ) {
                            onPhoneError("请输入正确的手机号")
                        } else {
                            // Clears any stale phone error once the phone passes, before the code
                            // is judged.
                            onPhoneError("")
                            if (code.isEmpty()) {
                                onCodeError("验证码不能为空")
                            } else {
                                onCodeError("")
                                isValid = true
                            }
                        }
                        if (isValid) {
                            model.checkValidCode(phone, code)
                        }
                    }
                },
            contentAlignment = Alignment.Center
        ) {
            Text("下一步", color = Color.White, fontSize = 14.sp, textAlign = TextAlign.Center)
        }
    }
}

/**
 * A static completion view in which only the button has behaviour.
 */
@Composable
fun PasswordChangedSuccess(navCtrl: NavController) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.padding(vertical = 30.dp))

        Image(
            painter = painterResource(id = R.mipmap.image_find_psw_success),
            contentDescription = null,
            modifier = Modifier.size(100.dp, 100.dp),
            contentScale = ContentScale.Crop
        )

        Spacer(modifier = Modifier.padding(vertical = 6.dp))
        Text("密码更改成功", color = Color(0xFF07C460), fontSize = 18.sp)

        Spacer(modifier = Modifier.padding(vertical = 45.dp))

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .padding(horizontal = 24.dp)
                .clip(RoundedCornerShape(20))
                .background(Color(0xFF2F79F8))
                .clickable {
                    if (!AppUtils.isFastClick()) {
                        // Returns to the previous destination. Because a fast repeat tap is
                        // ignored, a double tap does not pop twice.
                        navCtrl.popBackStack()
                    }
                },
            contentAlignment = Alignment.Center
        ) {
            Text("返回", color = Color.White, fontSize = 14.sp, textAlign = TextAlign.Center)
        }
    }
}
