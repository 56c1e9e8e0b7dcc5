/*
 * Builds the registration page: a form collects an identity number, name, phone, SMS code and a
 * password typed twice, checks them all on submit and only then calls the view model's register.
 * RegisterScreen owns the sixty-second SMS countdown state and timer. It starts
 * registerPageCollect once when the screen enters composition and cancels the timer when the
 * screen leaves. The form only reads the seconds left, which decide whether the send-code button
 * acts. The view model's state picks the content: the form while Idle, the success panel while
 * Loading. Agreement links, a copy-link tip and a help-PDF link sit below the form.
 */
package app.register

import android.content.Context
import android.os.CountDownTimer
import androidx.activity.ComponentActivity
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.beltadex.guigangyibao.R
import com.wy.gxyibaoapplication.bean.WebViewData
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.register.RegisterViewModel
import app.privobex.nav.Navigator
import app.privobex.util.AppUtils
import app.privobex.nav.Validators
import app.webview2.InputTextField
import kotlinx.coroutines.launch
import java.io.File
import java.util.Locale

@Composable
fun RegisterScreen(navCtrl: NavController, mainActivity: ComponentActivity, model: RegisterViewModel = hiltViewModel()) {

    // Seconds left before another SMS code may be requested; 0 or less means no countdown, so the
    // button shows its get-code text and accepts taps.
    val smsCountdown = remember { mutableStateOf(0) }
    val focusManager = LocalFocusManager.current
    // One timer instance is kept across recompositions and writes its ticks into smsCountdown. It
    // sits in a state holder so the same object reaches registerPageCollect and onDispose.
    val smsTimer = remember { mutableStateOf(CodeCountdownTimer(smsCountdown)) }

    val coroutineScope = rememberCoroutineScope()

    // The Unit key makes this run once per entry into composition. The launched collection lives
    // in the remembered scope, which ends with this composable. Cancelling the timer in onDispose
    // stops ticks from writing to smsCountdown after the screen is gone.
    DisposableEffect(Unit) {
        coroutineScope.launch {
            registerPageCollect(model, smsTimer)
        }
        onDispose {
            smsTimer.value.cancel()
        }
    }

    // Each new value from model.state recomposes this screen and re-evaluates the when below.
    val loginState by model.state.collectAsState()

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        // Idle shows the form and Loading shows the success panel. Any other state leaves the
        // white box empty.
        when (loginState) {
            is RegisterViewModel.RegisterState.Idle -> {
                // smsCountdown.value is read here, so each timer tick recomposes RegisterScreen
                // and hands the form the new seconds count.
                RegisterForm(model, mainActivity, navCtrl, focusManager, smsTimer.value, smsCountdown.value)
            }
            is RegisterViewModel.RegisterState.Loading -> RegisterSuccessScreen(navCtrl)
            else -> {}
        }
    }
}

/**
 * Draws a red asterisk followed by the label text, both at 16 sp, to mark a field as required.
 */
@Composable
fun RequiredLabel(text: String, modifier: Modifier = Modifier) {
    Text(
        text = buildAnnotatedString {
            withStyle(SpanStyle(color = Color.Red, fontSize = 16.sp)) {
                append("*")
            }
            withStyle(SpanStyle(color = Color(0xFF333333), fontSize = 16.sp)) {
                append(text)
            }
        },
        modifier = modifier,
    )
}

/**
 * 在外部缓存目录下准备 helpFile 目录，并交由 AppUtils 处理帮助 PDF
 */
fun downloadHelpPdf(fileName: String, context: Context) {
    // The path is built by string concatenation on the external cache directory. mkdirs also
    // creates any missing parent directories.
    val dirFile = File(context.externalCacheDir.toString() + "/helpFile/")
    if (!dirFile.exists()) {
        dirFile.mkdirs()
    }
    // The source passed to openFileFromCache is a fixed asset name, while the output file name
    // comes from fileName. The only caller in this file passes the same name for both.
    val outputPath = context.externalCacheDir.toString() + "/helpFile/" + fileName
    AppUtils.openFileFromCache(
        context,
        "setybmoblie.pdf",
        outputPath,
        FileActionCallback(context)
    )
}
/**
 * Returns the current text of the given state. The phone checks and the register call use it to
 * read the phone field.
 */
fun readStateString(
    state: MutableState<String>
): String {
    return state.value
}

@Composable
fun RegisterForm(model: RegisterViewModel, activity: ComponentActivity, navCtrl: NavController, focusManager: FocusManager, timer: CountDownTimer, countdownSeconds: Int) {

    // Every field text and its error message use rememberSaveable, so typed input and shown errors
    // survive configuration changes. userName holds the identity-number field: it is checked with
    // isValidIdCard and sent as idCard.
    val userName = rememberSaveable { mutableStateOf("") }
    val idCardError = rememberSaveable { mutableStateOf("") }
    val displayName = rememberSaveable { mutableStateOf("") }
    val nameError = rememberSaveable { mutableStateOf("") }
    val phone = rememberSaveable { mutableStateOf("") }
    val phoneError = rememberSaveable { mutableStateOf("") }
    val smsCode = rememberSaveable { mutableStateOf("") }
    val smsCodeError = rememberSaveable { mutableStateOf("") }
    val password = rememberSaveable { mutableStateOf("") }
    val passwordError = rememberSaveable { mutableStateOf("") }
    val confirmPassword = rememberSaveable { mutableStateOf("") }
    val confirmPasswordError = rememberSaveable { mutableStateOf("") }
    // 协议复选框状态
    val agreed = rememberSaveable { mutableStateOf(false) }

    // 密码
    val passwordHidden = remember { mutableStateOf(true) }
    // 确认密码
    val repeatHidden = remember { mutableStateOf(true) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(24.dp)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Spacer(Modifier.padding(vertical = 0.dp))

        InputTextField(
            modifier = Modifier
                .padding(horizontal = 0.dp)
                .fillMaxWidth(),
            label = "请输入身份证号",
            inputText = userName.value,
            onValueChanged = {
                if (it.length <= 18) {
                    // An edit is taken only if it stays within 18 characters and contains only
                    // ASCII letters, digits and spaces; otherwise the previous text stays. For
                    // example, typing a hyphen after "ABC" leaves "ABC". Clearing to empty is
                    // always allowed.
                    if (it.isEmpty() || it.matches(Regex("[a-zA-Z0-9 ]+"))) userName.value = it
                }
            },
            keyboardType = KeyboardType.Text,
            supportingText = idCardError.value,
            leadingIcon = { RequiredLabel("身份证号") },
            trailingIcon = {
                Icon(
                    imageVector = Icons.Filled.Clear,
                    contentDescription = null,
                    modifier = Modifier.clickable { userName.value = "" },
                    tint = Color.Black,
                )
            },
        )

        // The name field accepts up to 18 characters of any kind. The only name check happens on
        // submit.
        InputTextField(
            modifier = Modifier
                .padding(horizontal = 0.dp)
                .fillMaxWidth(),
            label = "请输入姓名",
            inputText = displayName.value,
            onValueChanged = {
                if (it.length <= 18) displayName.value = it
            },
            keyboardType = KeyboardType.Text,
            supportingText = nameError.value,
            leadingIcon = { RequiredLabel("姓名") },
            trailingIcon = {
                Icon(
                    imageVector = Icons.Filled.Clear,
                    contentDescription = null,
                    modifier = Modifier.clickable { displayName.value = "" },
                    tint = Color.Black,
                )
            },
        )

        // KeyboardType.Number only chooses the keyboard, and nothing here filters characters.
        // Apart from the 11-character cap, the phone text is judged by isValidPhone on send and on
        // submit.
        InputTextField(
            modifier = Modifier
                .padding(horizontal = 0.dp)
                .fillMaxWidth(),
            label = stringResource(R.string.login_sms_hint),
            inputText = phone.value,
            onValueChanged = {
                if (it.length <= 11) phone.value = it
            },
            keyboardType = KeyboardType.Number,
            supportingText = phoneError.value,
            leadingIcon = { RequiredLabel("手机号") },
            trailingIcon = {
                Icon(
                    imageVector = Icons.Filled.Clear,
                    contentDescription = null,
                    modifier = Modifier.clickable { phone.value = "" },
                    tint = Color.Black,
                )
            },
        )

        // The code field caps input at 6 characters. Its trailing button always shows: the
        // get-code text when countdownSeconds is 0 or less, otherwise the seconds left.
        InputTextField(
            modifier = Modifier
                .padding(horizontal = 0.dp)
                .fillMaxWidth(),
            label = stringResource(R.string.login_sms_valid_hint),
            inputText = smsCode.value,
            onValueChanged = {
                if (it.length <= 6) smsCode.value = it
            },
            keyboardType = KeyboardType.Number,
            supportingText = smsCodeError.value,
            leadingIcon = { RequiredLabel("验证码") },
            alwaysShowTrailingIcon = true,
            trailingIcon = {
                Text(
                    text = if (countdownSeconds <= 0) "获取验证码" else "重新获取: ${countdownSeconds}秒",
                    modifier = Modifier
                        .clip(RoundedCornerShape(18))
                        .background(Color(0xFF2F79F8))
                        .composed {
                            // The clickable sits inside composed so that remember can hold its
                            // interaction source. indication = null removes the ripple on the
                            // button.
                            clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                            ) {
                                // Taps during a running countdown do nothing. clearFocus dismisses
                                // the keyboard before validation.
                                if (countdownSeconds <= 0) {
                                    focusManager.clearFocus()
                                    val onPhoneError: (String) -> Unit = { phoneError.value = it }
                                    // isValidPhone reports its message through onPhoneError. On
                                    // success the error line is cleared and the current phone text
                                    // goes to sendSmsCode; on failure no code is requested.
                                    if (Validators.isValidPhone(readStateString(phone), onPhoneError)) {
                                        onPhoneError("")
                                        model.sendSmsCode(readStateString(phone))
                                    }
                                }
                            }
                        }
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    color = Color.White,
                    fontSize = 12.sp,
                )
            },
        )

        // Input is limited to ASCII letters, digits and spaces with no length cap here. Length and
        // composition rules are left to isValidPassword on submit.
        InputTextField(
            modifier = Modifier
                .padding(horizontal = 0.dp)
                .fillMaxWidth(),
            label = "6-15个数字和字母组合",
            inputText = password.value,
            onValueChanged = {
                if (it.isEmpty() || it.matches(Regex("[a-zA-Z0-9 ]+"))) password.value = it
            },
            keyboardType = KeyboardType.Text,
            supportingText = passwordError.value,
            leadingIcon = { RequiredLabel("密码") },
            visualTransformation = if (passwordHidden.value) PasswordVisualTransformation() else VisualTransformation.None,
            trailingIcon = {
                Row {
                    // The toggle flips passwordHidden, which swaps the eye icon and switches the
                    // field between masked and plain text.
                    Image(
                        painter = painterResource(
                            if (passwordHidden.value) R.mipmap.gxyb_login_psw_hide else R.mipmap.gxyb_login_psw_unhide
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .alpha(1f)
                            .padding(5.dp)
                            .toggleable(
                                value = passwordHidden.value,
                                enabled = true,
                                role = null,
                                onValueChange = { passwordHidden.value = it }
                            )
                            .size(18.dp),
                    )
                    // Gap between the visibility toggle and the clear icon.
                    Spacer(Modifier.padding(horizontal = 5.dp))
                    // Empties the password field without touching the confirmation field.
                    Icon(
                        imageVector = Icons.Filled.Clear,
                        contentDescription = null,
                        modifier = Modifier.clickable { password.value = "" },
                        tint = Color.Black,
                    )
                }
            },
        )

        // Uses the same filter and masking as the password field, but with its own visibility
        // state, repeatHidden.
        InputTextField(
            modifier = Modifier
                .padding(horizontal = 0.dp)
                .fillMaxWidth(),
            label = "6-15个数字和字母组合",
            inputText = confirmPassword.value,
            onValueChanged = {
                if (it.isEmpty() || it.matches(Regex("[a-zA-Z0-9 ]+"))) confirmPassword.value = it
            },
            keyboardType = KeyboardType.Text,
            supportingText = confirmPasswordError.value,
            leadingIcon = { RequiredLabel("确认密码") },
            visualTransformation = if (repeatHidden.value) PasswordVisualTransformation() else VisualTransformation.None,
            trailingIcon = {
                Row {
                    // The toggle flips repeatHidden, so the confirmation field can be shown or
                    // masked apart from the first password.
                    Image(
                        painter = painterResource(
                            if (repeatHidden.value) R.mipmap.gxyb_login_psw_hide else R.mipmap.gxyb_login_psw_unhide
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .alpha(1f)
                            .padding(5.dp)
                            .toggleable(
                                value = repeatHidden.value,
                                enabled = true,
                                role = null,
                                onValueChange = { repeatHidden.value = it }
                            )
                            .size(18.dp),
                    )
                    // Gap between the visibility toggle and the clear icon.
                    Spacer(Modifier.padding(horizontal = 5.dp))
                    // Empties only the confirmation field.
                    Icon(
                        imageVector = Icons.Filled.Clear,
                        contentDescription = null,
                        modifier = Modifier.clickable { confirmPassword.value = "" },
                        tint = Color.Black,
                    )
                }
            },
        )

        Spacer(Modifier.padding(vertical = 5.dp))

        // The agreement checkbox holds no state of its own; agreed lives here so the submit check
        // can read it.
        PrivacyAgreement(navCtrl, agreed.value) { agreed.value = it }

        Spacer(Modifier.padding(vertical = 15.dp))

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .padding(horizontal = 24.dp)
                .clip(RoundedCornerShape(20))
                .background(Color(0xFF2F79F8))
                .clickable {
                    // The whole check is skipped when AppUtils.isFastClick() returns true, so a
                    // rapid second tap does not submit twice.
                    if (!AppUtils.isFastClick()) {
                        focusManager.clearFocus()
                        val onIdCardError: (String) -> Unit = { idCardError.value = it }
                        val onPhoneError: (String) -> Unit = { phoneError.value = it }
                        val onPasswordError: (String) -> Unit = { passwordError.value = it }
                        val onConfirmPasswordError: (String) -> Unit = { confirmPasswordError.value = it }
                        // 统计未通过校验的项数
                        var errorCount = 0
                        // This is the first check, so setting the count to 1 equals incrementing
                        // from 0. A missing agreement shows a toast, not a field error.
                        if (!agreed.value) {
                            AppUtils.showToast("请阅读并同意用户注册协议和隐私注册")
                            errorCount = 1
                        }
                        // Every check runs even after an earlier one fails, so all field errors
                        // appear at once. For example, an unticked agreement, an empty code and
                        // different passwords give errorCount 3, and register is not called.
                        if (Validators.isValidIdCard(userName.value, onIdCardError)) {
                            onIdCardError("")
                        } else {
                            errorCount++
                        }
                        // The name has no character filter. It fails when empty or made only of
                        // spaces, so the trimmed name sent on submit is never empty.
                        if (displayName.value.isBlank()) {
                            nameError.value = "姓名不能为空"
                            errorCount++
                        } else {
                            nameError.value = ""
                        }
                        // The phone is checked again here, because it may have changed since the
                        // code was sent.
                        if (Validators.isValidPhone(readStateString(phone), onPhoneError)) {
                            onPhoneError("")
                        } else {
                            errorCount++
                        }
                        // The SMS code is only checked for being non-empty. Its length is capped
                        // at 6 by the input filter but not checked here.
                        if (smsCode.value.isEmpty()) {
                            smsCodeError.value = "验证码不能为空"
                            errorCount++
                        } else {
                            smsCodeError.value = ""
                        }
                        if (Validators.isValidPassword(password.value, onPasswordError)) {
                            onPasswordError("")
                        } else {
                            errorCount++
                        }
                        // The confirmation gets the same password rules so that its own error line
                        // is filled.
                        if (Validators.isValidPassword(confirmPassword.value, onConfirmPasswordError)) {
                            onConfirmPasswordError("")
                        } else {
                            errorCount++
                        }
                        // A mismatch raises only a toast and sets no field error. Both fields can
                        // each pass isValidPassword and still block registration here.
                        if (password.value != confirmPassword.value) {
                            errorCount++
                            AppUtils.showToast("密码不一致")
                        }
                        // Submit needs all checks to pass. The name is trimmed and the identity
                        // number is uppercased with the default locale, so a trailing "x" becomes
                        // "X"; the other values are sent as typed.
                        if (errorCount == 0) {
                            model.register(
                                name = displayName.value.trim(),
                                idCard = userName.value.uppercase(Locale.getDefault()),
                                mobile = readStateString(phone),
                                validCode = smsCode.value,
                                psw = password.value,
                            )
                        }
                    }
                },
            contentAlignment = Alignment.Center
        ) {
            // Label of the submit button.
            Text(
                text = "注册",
                color = Color.White,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
            )
        }

        Spacer(Modifier.padding(vertical = 7.dp))

        // Heading for the red tip lines below.
        Text(
            text = "温馨提示:",
            modifier = Modifier.fillMaxWidth(),
            color = Color.Red,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )

        Spacer(Modifier.padding(vertical = 2.dp))

        // Tapping either tip line copies the hall link shown in them.
        Column(
            modifier = Modifier.composed {
                // A tap on either tip line creates a CopyLinkAction for the activity and calls it
                // at once, with no ripple.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) { CopyLinkAction(activity)() }
            }
        ) {
            // First tip line, read from resources.
            Text(
                text = stringResource(R.string.account_set_mobile_tip),
                color = Color.Red,
                fontSize = 14.sp,
            )
            // Second tip line; a tap on it triggers the same copy action as the first.
            Text(
                text = stringResource(R.string.account_set_mobile_tip_wz),
                color = Color.Red,
                fontSize = 14.sp,
            )
        }

        Spacer(Modifier.padding(vertical = 6.dp))

        // A tap on this blue text calls downloadHelpPdf with the fixed help file name and the
        // activity as context.
        Text(
            text = stringResource(R.string.account_set_mobile_tip_setmobile),
            modifier = Modifier.composed {
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) { downloadHelpPdf("setybmoblie.pdf", activity) }
            },
            color = Color.Blue,
            fontSize = 16.sp,
        )
    }
}

/**
 * Shown while the view model's state is Loading. It offers a single back button.
 */
@Composable
fun RegisterSuccessScreen(navCtrl: NavController) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Spacer(Modifier.padding(vertical = 30.dp))
        // Success icon, cropped to 100 by 100 dp.
        Image(
            painter = painterResource(R.mipmap.image_find_psw_success),
            contentDescription = null,
            modifier = Modifier.size(100.dp, 100.dp),
            contentScale = ContentScale.Crop,
        )
        Spacer(Modifier.padding(vertical = 6.dp))
        Text("注册用户成功", color = Color(0xFF07C460), fontSize = 18.sp)
        Spacer(Modifier.padding(vertical = 45.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .padding(horizontal = 24.dp)
                .clip(RoundedCornerShape(20))
                .background(Color(0xFF2F79F8))
                .clickable {
                    // The fast-click guard keeps a double tap from popping two entries off the
                    // back stack.
                    if (!AppUtils.isFastClick()) {
                        navCtrl.popBackStack()
                    }
                },
            contentAlignment = Alignment.Center
        ) {
            Text("返回", color = Color.White, fontSize = 14.sp, textAlign = TextAlign.Center)
        }
    }
}



/**
 * Draws the agreement checkbox and text with two tappable link spans. The caller owns the checked
 * state and receives each change through onCheckedChange.
 */
@Composable
fun PrivacyAgreement(navCtrl: NavController, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    val agreementText = buildAnnotatedString {
        withStyle(SpanStyle(color = Color(0xFF333333), fontSize = 12.sp)) {
            append("阅读并同意")
        }
        // Each link is wrapped in a string annotation with its own tag, and pop closes it, so
        // click offsets inside a link can be matched to it.
        pushStringAnnotation(tag = "tag1", annotation = "用户协议")
        withStyle(SpanStyle(color = Color(0xFF0E9FF2), fontSize = 12.sp)) {
            append("《用户注册协议》")
        }
        pop()
        withStyle(SpanStyle(color = Color(0xFF333333), fontSize = 12.sp)) {
            append("和")
        }
        pushStringAnnotation(tag = "tag2", annotation = "隐私政策")
        withStyle(SpanStyle(color = Color(0xFF0E9FF2), fontSize = 12.sp)) {
            append("《隐私政策》")
        }
        pop()
    }

    Row(
        modifier = Modifier
            .padding(horizontal = 0.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The checkbox image is picked from checked, and toggleable passes the flipped value to
        // onCheckedChange.
        Image(
            painter = painterResource(
                if (checked) R.mipmap.yszc_check_select else R.mipmap.yszc_check_unselect
            ),
            contentDescription = null,
            modifier = Modifier
                .padding(5.dp)
                .toggleable(
                    value = checked,
                    enabled = true,
                    role = null,
                    onValueChange = { onCheckedChange(it) }
                )
                .size(17.dp),
        )

        Spacer(Modifier.padding(horizontal = 3.dp))

        // The tapped character offset is matched against both tags. Offsets in plain text match
        // neither and do nothing. The first link navigates with WebViewData carrying a title and a
        // text file name; the second navigates to the webview route with false.
        ClickableText(
            text = agreementText,
            onClick = { offset ->
                if (agreementText.getStringAnnotations("tag1", offset, offset).firstOrNull() != null) {
                    val data = WebViewData("用户注册协议", "yhzc.txt")
                    Navigator.navigate(navCtrl, "gxyb_yszc", data)
                }
                if (agreementText.getStringAnnotations("tag2", offset, offset).firstOrNull() != null) {
                    Navigator.navigate(navCtrl, "gxyb_yszc_webview", false)
                }
            }
        )
    }
}
