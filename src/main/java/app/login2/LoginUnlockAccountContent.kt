/*
 * Builds the account-unlock form: ID number, phone and code fields, each backed by saveable text
 * and error state. A shared `countdown` state ties together the timer, the code button's label and
 * `SendUnlockCodeClick`, which refuses to send while it is above zero. The submit box first
 * validates all three fields through `checkUnlockInput`, then launches `UnlockAccountCoroutine`
 * with the typed values. The result dialog is shown for as long as `model.unLockResultDialogState`
 * holds true. `PHONE_REGEX` is shared by the submit check and the send-code click, so both accept
 * the same phone numbers.
 */
package app.login2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.privobex.nav.Navigator
import app.privobex.util.AppUtils
import app.webview2.InputTextField
import app.webview2.showLoginDialog
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.login.LoginViewModel
import kotlinx.coroutines.launch

/** The width the unlock form's labels share. */
internal fun labelModifier(): Modifier = Modifier.widthIn(min = 90.dp)

/**
 * 账号解锁 (route gxyb_login_unlock_account, opened by the lock dialog's 立即解锁): ID number,
 * phone and an unlock code (type 7); 立即解锁 unlocks the account and shows the result dialog,
 * whose 我已知晓 goes back to the login page and 忘记密码 to the find-password page.
 * [onPhoneChanged] sets the frame's title; the page keeps the frame's own.
 */
@Composable
fun LoginUnlockAccountContent(
    navController: NavController,
    viewModel: GxybMainViewModel,
    onPhoneChanged: (String) -> Unit,
    model: LoginViewModel = hiltViewModel()
) {
    // This is the one counter the trailing label reads, `SendUnlockCodeClick` checks, and
    // `SmsCountdownTimer` is handed.
    val countdown = remember { mutableStateOf(0) }
    // Remembered, so one timer instance survives recomposition and is the same one given to the
    // collector and to `RetryLoginAction`.
    val timer = remember { mutableStateOf(SmsCountdownTimer(countdown)) }
    // The scope is cancelled when this content leaves composition, which stops the collector
    // launched below.
    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current

    // unusedState true (code sent) starts the 60 s countdown; leaving cancels it.
    DisposableEffect(Unit) {
        // Keyed on `Unit`, so the collector is launched once per entry into composition, not on
        // every recomposition.
        scope.launch { UnlockLoginPageCollector(model, timer)(this) }
        // The lambda's last value must be a `DisposableEffectResult`; this object is what runs
        // when the effect is disposed.
        RetryLoginAction(model, timer)
    }

    // `rememberSaveable` keeps the typed values and their messages across configuration changes;
    // an empty message means no error is shown.
    val idCard = rememberSaveable { mutableStateOf("") }
    val idCardError = rememberSaveable { mutableStateOf("") }
    val phone = rememberSaveable { mutableStateOf("") }
    val phoneError = rememberSaveable { mutableStateOf("") }
    val code = rememberSaveable { mutableStateOf("") }
    val codeError = rememberSaveable { mutableStateOf("") }

    Box(modifier = Modifier
        .fillMaxSize()
        .background(Color.White)) {
        Column(modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 24.dp)) {
            Spacer(modifier = Modifier.padding(vertical = 15.dp))
            // Unlike the phone and code fields, this one keeps the field's default keyboard type.
            InputTextField(
                modifier = Modifier.fillMaxWidth(),
                label = "请输入身份证号",
                inputText = idCard.value,
                onValueChanged = AccountNameUpdater(idCard),
                supportingText = idCardError.value,
                leadingIcon = LoginComposables.IdCardLabel
            )
            InputTextField(
                modifier = Modifier.fillMaxWidth(),
                label = "请输入手机号",
                inputText = phone.value,
                onValueChanged = PhoneInputUpdater(phone),
                keyboardType = KeyboardType.Number,
                supportingText = phoneError.value,
                leadingIcon = LoginComposables.PhoneLabel
            )
            InputTextField(
                modifier = Modifier.fillMaxWidth(),
                label = "请输入验证码",
                inputText = code.value,
                onValueChanged = PhoneLengthFilter(code),
                keyboardType = KeyboardType.Number,
                supportingText = codeError.value,
                leadingIcon = LoginComposables.CaptchaLabel,
                alwaysShowTrailingIcon = true,
                trailingIcon = {
                    Text(
                        text = if (countdown.value <= 0) "获取验证码" else "${countdown.value}秒",
                        modifier = Modifier
                            .clip(RoundedCornerShape(15))
                            .background(Color(0xFF2F79F8))
                            .clickable(onClick = SendUnlockCodeClick(focusManager, model, phoneError, countdown, phone))
                            .padding(horizontal = 12.dp, vertical = 8.dp),
                        color = Color.White,
                        fontSize = 12.sp
                    )
                }
            )
            Spacer(modifier = Modifier.padding(vertical = 19.dp))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp)
                    .clip(RoundedCornerShape(20))
                    .background(Color(0xFF2F79F8))
                    .clickable {
                        // `&&` short-circuits, so a rapid repeat tap skips validation and leaves
                        // the messages unchanged.
                        if (!AppUtils.isFastClick() && checkUnlockInput(idCard, idCardError, phone, phoneError, code, codeError)) {
                            focusManager.clearFocus()
                            // The values are read at tap time and passed in, so edits made
                            // afterwards do not change the request.
                            model.launchIO(coroutine = UnlockAccountCoroutine(model, idCard.value, phone.value, code.value))
                        }
                    },
                contentAlignment = Alignment.Center
            ) {
                Text(text = "立即解锁", color = Color.White, fontSize = 14.sp)
            }
        }

        // Its third callback sets the state back to false, which removes the dialog on the next
        // composition.
        if (model.unLockResultDialogState.collectAsState().value) {
            showLoginDialog(
                { navController.popBackStack() },
                { Navigator.navigate(navController, "gxyb_find_psw") },
                { model.setUnLockResultDialog(false) }
            )
        }
    }
}

// Each field's message, or "" when it is filled in (the phone also in its form).
private fun checkUnlockInput(
    idCard: MutableState<String>, idCardError: MutableState<String>,
    phone: MutableState<String>, phoneError: MutableState<String>,
    code: MutableState<String>, codeError: MutableState<String>
): Boolean {
    // The ID number and the code are checked only for emptiness; only the phone is checked for
    // form.
    idCardError.value = if (idCard.value.isEmpty()) "身份证号不能为空" else ""
    phoneError.value = when {
        phone.value.isEmpty() -> "手机号不能为空"
        // "13812345678" passes, while "12812345678" fails because the second digit must be 3 to 9.
        !PHONE_REGEX.matches(phone.value) -> "请输入正确的手机号"
        else -> ""
    }
    codeError.value = if (code.value.isEmpty()) "验证码不能为空" else ""
    // All three messages are assigned before this test, so every field's error updates in one tap.
    return idCardError.value.isEmpty() && phoneError.value.isEmpty() && codeError.value.isEmpty()
}

/**
 * The alternation amounts to "1", a digit 3–9, then nine more digits: exactly 11 digits in all.
 */
private val PHONE_REGEX = Regex("^((13[0-9])|(14[0-9])|(15[0-9])|(16[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$")

/** 获取验证码 on the unlock page: the login page's phone checks, then an unlock code (type 7). */
private class SendUnlockCodeClick(
    private val focusManager: FocusManager,
    private val viewModel: LoginViewModel,
    private val errorText: MutableState<String>,
    private val countdown: MutableState<Int>,
    private val phoneText: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // A fast repeat or a running countdown returns before the message is touched.
        if (AppUtils.isFastClick() || countdown.value > 0) return
        errorText.value = when {
            phoneText.value.isEmpty() -> "手机号不能为空"
            !PHONE_REGEX.matches(phoneText.value) -> "请输入正确的手机号"
            else -> ""
        }
        // When the phone is invalid, only the message appears and nothing is sent.
        if (errorText.value.isEmpty()) {
            focusManager.clearFocus()
            // The number is copied before launching, so the coroutine sends the value as it was at
            // the tap.
            val phone = phoneText.value
            viewModel.launchIO { loginPageViewModel__sendUnlockCode(viewModel, phone) }
        }
    }
}
