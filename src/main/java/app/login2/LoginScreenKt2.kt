/*
 * Hosts the login page: a modal bottom sheet listing fingerprint accounts wraps LoginContentSlot,
 * and a back handler closes the sheet before leaving the page. On entry it starts two coroutines,
 * one running LoginPageSuspendLambda and one collecting the view model's loadingState3. Each true
 * value from that flow starts a 60-second SMS timer that writes into a countdown state shared with
 * the code button. The remaining composables are the page's building blocks, and all of them are
 * stateless except for the password visibility toggle. Values and callbacks flow down from
 * LoginContentSlot through LoginForm into AccountInputs or SmsInputs, and edits flow back up
 * through the callbacks.
 */
package app.login2

import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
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
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.hilt.navigation.compose.hiltViewModel
import app.privobex.nav.Navigator
import com.wy.gxyibaoapplication.bean.WebViewData
import androidx.navigation.NavController
import com.beltadex.guigangyibao.R
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.login.LoginViewModel
import app.webview2.InputTextField
import app.webview2.LoginWayGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * model defaults to a Hilt-provided LoginViewModel. The same instance is shared by the sheet, the
 * content slot and the startup coroutine.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LoginScreen(
    navController: NavController,
    scaffoldState: ScaffoldState,
    mainActivity: ComponentActivity,
    mainVM: GxybMainViewModel,
    model: LoginViewModel = hiltViewModel()
) {
    //短信验证码倒计时（秒）
    val countdown = remember { mutableStateOf(0) }

    val focusManager = LocalFocusManager.current

    // The sheet starts hidden and appears only when the fingerprint option opens it.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)

    // The timer is created once per entry into composition and bound to countdown, so its ticks
    // recompose the SMS code button.
    val timer = remember { mutableStateOf(SmsCountdownTimer(countdown)) }

    // Coroutines launched here are cancelled when LoginScreen leaves composition, which stops both
    // collectors started below.
    val scope = rememberCoroutineScope()

    // The key Unit never changes, so the effect body runs once on entry and onDispose runs once on
    // exit.
    DisposableEffect(Unit) {

        scope.launch {
            // Each job gets its own launch, so a long suspension in the startup lambda cannot
            // delay the collector, and the collector cannot delay the startup lambda.
            LoginPageSuspendLambda(model, mainVM, navController).invokeLambda()
        }

        scope.launch {
            // False values are ignored, so the timer is only started here, never stopped here. It
            // stops through onFinish or onDispose.
            model.loadingState3.collect { sent ->
                if (sent) {
                    timer.value.start()
                }
            }
        }

        onDispose {
            // Cancelling on dispose stops ticks from writing to countdown after the screen is
            // gone.
            timer.value.cancel()
        }
    }

    val scrollState = rememberScrollState()

    // sheetState is handed to both the sheet content and the page content, so the row click inside
    // the sheet and the fingerprint option below it control the same sheet.
    ModalBottomSheetLayout(
        sheetContent = {
            FingerprintAccounts(mainActivity, model, scope, sheetState)
        },
        sheetState = sheetState
    ) {
        LoginContentSlot(
            scrollState, model, mainActivity, navController, countdown, focusManager, scope, sheetState
        )
    }

    //返回键：先收起指纹账号弹层，否则返回上一页
    BackHandler {
        // While the sheet is showing, Back only hides it; a second press pops the page.
        if (sheetState.isVisible) {
            scope.launch { sheetState.hide() }
        } else {
            navController.popBackStack()
        }
    }
}

/**
 * Returns true when the agreement has been accepted, otherwise runs [onNotAgreed] and returns false.
 */
fun checkAgreed(agreed: Boolean, onNotAgreed: () -> Unit): Boolean {
    if (agreed) {
        return true
    }
    // Because the callback runs before false is returned, a caller gets the not-agreed feedback
    // simply by testing the result, as the zfb option in ThirdPartyLogin does.
    onNotAgreed()
    return false
}

/**
 * Only the selector is shown for a loginType other than 1 or 2. onSendSms is forwarded to
 * SmsInputs unchanged; when it is null, tapping the code button does nothing.
 */
@Composable
fun LoginForm(
    viewModel: LoginViewModel,
    countdown: Int,
    loginType: Int,
    onLoginTypeChange: (Int) -> Unit,
    accountError: String,
    account: String,
    onAccountChange: (String) -> Unit,
    passwordError: String,
    password: String,
    onPasswordChange: (String) -> Unit,
    phoneError: String,
    phone: String,
    onPhoneChange: (String) -> Unit,
    codeError: String,
    code: String,
    onCodeChange: (String) -> Unit,
    onSendSms: (() -> Unit)? = null
) {
    Column(modifier = Modifier.fillMaxWidth()) {

        // LoginTypeSelector adapts onLoginTypeChange into the callback type LoginWayGroup expects.
        LoginWayGroup(loginType, LoginTypeSelector(onLoginTypeChange))

        Spacer(modifier = Modifier.padding(vertical = 10.dp))

        if (loginType == 1) {

            AccountInputs(
                accountError, passwordError, account, onAccountChange, password, onPasswordChange
            )

        } else if (loginType == 2) {

            SmsInputs(
                countdown,
                phoneError,
                codeError,
                phone, onPhoneChange, code, onCodeChange, onSendSms
            )

        }
    }
}

/**
 * The fingerprint option calls showFingerprintSheet with no agreement check of its own; only the
 * zfb option is gated here. onNotAgreed is the caller's feedback for a declined agreement.
 */
@Composable
fun ThirdPartyLogin(
    viewModel: LoginViewModel,
    isAgreed: Boolean,
    activity: ComponentActivity,
    showFingerprintSheet: () -> Unit,
    onNotAgreed: () -> Unit
) {

    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {

        Text(
            text = stringResource(id = R.string.login_other_style),
            color = Color(0xFF999999),
            fontSize = 14.sp
        )

        Spacer(modifier = Modifier.padding(vertical = 9.dp))

        Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {

            //指纹登录
            Column(
                modifier = Modifier.composed {
                    // The fingerprint tap has no ripple, and any checks before the sheet opens are
                    // left to showFingerprintSheet.
                    clickable(
                        indication = null,
                        interactionSource = remember { MutableInteractionSource() }
                    ) { showFingerprintSheet() }
                },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Image(
                    painter = painterResource(id = R.mipmap.img_fingerprint_login),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(0.dp)
                        .size(45.dp, 45.dp),
                    contentScale = ContentScale.Crop
                )

                Spacer(modifier = Modifier.padding(vertical = 4.dp))

                Text(text = stringResource(id = R.string.login_finger), color = Color.Black, fontSize = 14.sp)

            }

            Spacer(modifier = Modifier.padding(horizontal = 20.dp))

            //支付宝登录，需先同意协议
            Column(
                modifier = Modifier.composed {
                    clickable(
                        indication = null,
                        interactionSource = remember { MutableInteractionSource() }
                    ) {
                        // On false, checkAgreed has already run onNotAgreed. On true,
                        // ZfbLoginTrigger builds a function from the same arguments, and the
                        // trailing () invokes it at once.
                        if (checkAgreed(isAgreed, onNotAgreed)) {
                            ZfbLoginTrigger(isAgreed, onNotAgreed, viewModel, activity)()
                        }
                    }
                },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Image(
                    painter = painterResource(id = R.mipmap.zfb_logo),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(0.dp)
                        .size(45.dp, 45.dp),
                    contentScale = ContentScale.Crop
                )

                Spacer(modifier = Modifier.padding(vertical = 4.dp))

                Text(text = stringResource(id = R.string.login_zfb), color = Color.Black, fontSize = 14.sp)

            }

        }

    }

}


/**
 * Lists the view model's fingerprint records one row each. When the list is null, only an empty
 * white column is drawn. The 200 dp minimum height gives the sheet a visible size even with few or
 * no rows.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FingerprintAccounts(
    activity: ComponentActivity,
    viewModel: LoginViewModel,
    scope: CoroutineScope,
    dialogState: ModalBottomSheetState
) {

    val recordLogin by viewModel.fingerprintList.collectAsState()


    Column(modifier = Modifier
        .fillMaxWidth()
        .defaultMinSize(minHeight = 200.dp)
        .background(Color.White)) {

        recordLogin?.forEach {

            Row(modifier = Modifier
                .fillMaxWidth()
                .composed {
                    // composed gives each row its own FingerprintComposedModifier for that record,
                    // built inside composition with the scope and sheet state needed to act on a
                    // tap.
                    FingerprintComposedModifier(scope, it, activity, dialogState, viewModel).createModifier(this)
                }
                .padding(vertical = 12.dp)) {

                Spacer(modifier = Modifier.weight(1f))

                // Turning a null account into text yields "null"; that text and "NULL" are shown
                // as a blank name.
                var name = it.account.toString()

                if (name == "null" || name == "NULL") {

                    name = ""

                }

                Text(text = name, color = Color.Black, fontSize = 14.sp)

                Spacer(modifier = Modifier.weight(1f))

                // The record's open flag chooses between the green and the gray trailing text.
                if (it.open) {

                    Text(text = "", color = Color.Green, fontSize = 14.sp)

                } else {

                    Text(text = "", color = Color.Gray, fontSize = 14.sp)

                }


            }


        }

    }


}


/**
 * The caller's modifier is applied before the padding, so the shake rotation turns the whole row.
 * agreed is hoisted state, and the checkbox only reports changes through agree.
 */
@Composable
fun PrivacyAgreement(
    navController: NavController,
    modifier: Modifier,
    agreed: Boolean,
    agree: (Boolean) -> Unit
) {


    //用户协议

    val userConsent = buildAnnotatedString {

        withStyle(SpanStyle(color = Color(0xFF333333), fontSize = 12.sp)) {

            append("登录即代表您已阅读并同意")

        }

        // pushStringAnnotation and pop mark the character range of the text appended between them
        // with tag1. A click offset inside that range finds the annotation.
        pushStringAnnotation(tag = "tag1", annotation = "")

        withStyle(SpanStyle(color = Color(0xFF0E9FF2), fontSize = 12.sp)) {

            append("《用户注册协议》")

        }

        pop()

        withStyle(SpanStyle(color = Color(0xFF333333), fontSize = 12.sp)) {

            append("及")

        }

        pushStringAnnotation(tag = "tag2", annotation = "")

        withStyle(SpanStyle(color = Color(0xFF0E9FF2), fontSize = 12.sp)) {

            append("《隐私政策》")

        }

        pop()

    }

    Row(modifier = modifier.padding(horizontal = 12.dp), verticalAlignment = Alignment.CenterVertically) {

        // The image switches between selected and unselected drawables, and toggleable sends the
        // inverted value to agree on each tap.
        Image(
            painter = painterResource(
                id = if (agreed) R.mipmap.yszc_check_select else R.mipmap.yszc_check_unselect
            ),
            contentDescription = null,
            modifier = Modifier
                .padding(5.dp)
                .toggleable(value = agreed, enabled = true, role = null, onValueChange = { agree(it) })
                .size(17.dp)
        )

        Spacer(modifier = Modifier.padding(horizontal = 3.dp))

        // A tap reports a character offset, and each tag is looked up at exactly that offset. For
        // example, an offset inside 《隐私政策》 matches only tag2, while an offset in the plain grey
        // text matches neither, so nothing happens.
        ClickableText(

            text = userConsent,
            onClick = { offset ->

                userConsent.getStringAnnotations(tag = "tag1", start = offset, end = offset)
                    .firstOrNull()?.let {
                        // The registration agreement opens through the gxyb_yszc route with a
                        // title and a text file name. The privacy policy uses a separate route
                        // with a false argument.
                        Navigator.navigate(navController, "gxyb_yszc", WebViewData("用户注册协议", "yhzc.txt"))
                    }

                userConsent.getStringAnnotations(tag = "tag2", start = offset, end = offset)
                    .firstOrNull()?.let {
                        Navigator.navigate(navController, "gxyb_yszc_webview", false)
                    }

            }
        )

    }
}


/**
 * Both fields are controlled: they show account and password and report edits upward. The clear
 * icons send an empty string through the same callbacks. hidePassword uses remember rather than
 * rememberSaveable, so masking resets to hidden after recreation while the typed values survive.
 */
@Composable
fun AccountInputs(
    accountError: String,
    passwordError: String,
    account: String,
    onAccountChange: (String) -> Unit,
    password: String,
    onPasswordChange: (String) -> Unit
) {


    //账号
    InputTextField(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .fillMaxWidth(),
        label = stringResource(
            id = R.string.login_account_hint
        ),
        inputText = account,
        onValueChanged = onAccountChange,
        keyboardType = KeyboardType.Text,
        supportingText = accountError,
        trailingIcon = {
            Icon(
                imageVector = Icons.Filled.Clear,
                contentDescription = null,
                modifier = Modifier.clickable { onAccountChange("") },
                tint = Color.Black
            )
        }
    )


    //密码是否隐藏，默认隐藏
    var hidePassword by remember { mutableStateOf(true) }


    //密码
    InputTextField(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .fillMaxWidth(),
        label = stringResource(
            id = R.string.login_account_psw_hint
        ),
        inputText = password,
        onValueChanged = onPasswordChange,
        keyboardType = KeyboardType.Text,
        supportingText = passwordError,
        visualTransformation = if (hidePassword) PasswordVisualTransformation() else VisualTransformation.None,
        trailingIcon = {
            Row {

                // The drawable reflects the current state (hide icon while masked), and each tap
                // flips hidePassword, which swaps the field between PasswordVisualTransformation
                // and no transformation.
                Image(
                    painter = painterResource(
                        id = if (hidePassword) R.mipmap.gxyb_login_psw_hide else R.mipmap.gxyb_login_psw_unhide
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .alpha(1f)
                        .padding(5.dp)
                        .toggleable(
                            value = hidePassword,
                            enabled = true,
                            role = null,
                            onValueChange = { hidePassword = it }
                        )
                        .size(18.dp)
                )

                Spacer(modifier = Modifier.padding(horizontal = 5.dp))

                // Clearing goes through onPasswordChange, so the owner's state, not this field,
                // becomes empty.
                Icon(
                    imageVector = Icons.Filled.Clear,
                    contentDescription = null,
                    modifier = Modifier.clickable { onPasswordChange("") },
                    tint = Color.Black
                )

            }
        }
    )

}


/**
 * The phone and code fields use number keyboards. The code field's trailing button shows 获取验证码
 * when countdown is 0 or below, and otherwise the remaining seconds; for example, a countdown of
 * 42 shows 42秒. Nothing here disables the tap while counting down, so each tap calls onSendSms
 * when it is non-null.
 */
@Composable
fun SmsInputs(
    countdown: Int,
    phoneError: String,
    codeError: String,
    phone: String,
    onPhoneChange: (String) -> Unit,
    code: String,
    onCodeChange: (String) -> Unit,
    onSendSms: (() -> Unit)? = null
) {

    //手机号

    InputTextField(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .fillMaxWidth(),
        label = stringResource(
            id = R.string.login_sms_hint
        ),
        inputText = phone,
        onValueChanged = onPhoneChange,
        keyboardType = KeyboardType.Number,
        supportingText = phoneError,
        trailingIcon = {
            Icon(
                imageVector = Icons.Filled.Clear,
                contentDescription = null,
                modifier = Modifier.clickable { onPhoneChange("") },
                tint = Color.Black
            )
        }
    )


    //验证码
    InputTextField(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .fillMaxWidth(),
        label = stringResource(id = R.string.login_sms_valid_hint),
        inputText = code,
        onValueChanged = onCodeChange,
        keyboardType = KeyboardType.Number,
        supportingText = codeError,
        alwaysShowTrailingIcon = true,
        trailingIcon = {

            Text(

                text = if (countdown <= 0) "获取验证码" else "${countdown}秒",

                modifier = Modifier
                    .clip(RoundedCornerShape(15))
                    .background(Color(0xFF2F79F8))
                    .clickable { onSendSms?.invoke() }
                    .padding(horizontal = 12.dp, vertical = 8.dp),

                color = Color.White,

                fontSize = 12.sp

            )

        }
    )

}
