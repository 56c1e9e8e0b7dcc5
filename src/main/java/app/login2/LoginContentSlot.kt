/*
 * Builds the scrolling body of the login page: a title, a form that switches between
 * account/password and SMS code entry, register and forgot-password links, the login button, the
 * third-party login options and the privacy agreement row. Every input value and its error text
 * live here in rememberSaveable MutableState holders. Child composables receive plain values plus
 * setter lambdas, while the click handlers receive the holders themselves. Declining the agreement
 * flips a shake flag, and that flag drives a rotation on the agreement row. When the view model's
 * lock flag is true, an unlock dialog is composed over the column.
 */
package app.login2

import androidx.activity.ComponentActivity
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.repeatable
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.ScrollState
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.beltadex.guigangyibao.R
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.login.LoginViewModel
import app.webview2.showUnlockDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The caller owns countdown, scope and dialogState. countdown is the seconds value that the SMS
 * timer writes and the code button reads. dialogState is the bottom sheet listing fingerprint
 * accounts. scope must outlive single clicks because the handlers launch scrolling and sheet work
 * in it.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LoginContentSlot(
    scrollState: ScrollState,
    viewModel: LoginViewModel,
    activity: ComponentActivity,
    navController: NavController,
    countdown: MutableState<Int>,
    focusManager: FocusManager,
    scope: CoroutineScope,
    dialogState: ModalBottomSheetState
) {

    // The Box exists so the unlock dialog can be composed as a sibling drawn over the whole
    // column.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {

        Column(
            modifier = Modifier
                .background(Color.White)
                .fillMaxSize()
                .verticalScroll(scrollState)
        ) {

            // The saved account name is read only when there is no saved state; after a
            // configuration change rememberSaveable restores the edited value instead. The
            // supplier's result is used directly as a MutableState<String>, since account is
            // assigned strings below.
            val accountState = rememberSaveable { LastLoginNameSupplier(viewModel).get() }
            var account by accountState
            // Each field keeps its holder (…State) next to the delegated var. The holders are what
            // LoginClickHandler and SendCodeOnClick receive, so they can read current values and
            // write error texts at click time.
            val accountErrorState = rememberSaveable { mutableStateOf("") }
            var accountError by accountErrorState
            val passwordState = rememberSaveable { mutableStateOf("") }
            var password by passwordState
            val passwordErrorState = rememberSaveable { mutableStateOf("") }
            var passwordError by passwordErrorState
            val phoneState = rememberSaveable { mutableStateOf("") }
            var phone by phoneState
            val phoneErrorState = rememberSaveable { mutableStateOf("") }
            var phoneError by phoneErrorState
            val codeState = rememberSaveable { mutableStateOf("") }
            var code by codeState
            val codeErrorState = rememberSaveable { mutableStateOf("") }
            var codeError by codeErrorState
            // 1 selects the account/password form and 2 the SMS form, matching the branches in
            // LoginForm; the page opens on 1.
            val loginTypeState = rememberSaveable { mutableStateOf(1) }
            var loginType by loginTypeState
            //隐私是否通过
            val agreedState = rememberSaveable { mutableStateOf(false) }
            var agreed by agreedState
            //切换一次即触发一次协议抖动
            val shakeState = rememberSaveable { mutableStateOf(false) }
            var shake by shakeState

            // The only target value for every state is 0°, so any rotation comes solely from the
            // keyframes in the spec. The animation is keyed on a toggle of shake in either
            // direction, not on its value.
            val transition = updateTransition(targetState = shake, label = "shake")
            val shakeAngle by transition.animateFloat(
                transitionSpec = {
                    repeatable(
                        iterations = 1,
                        animation = keyframes {
                            // 400 ms with 100 ms steps: the angle goes 0 → −5 → 5 → −5 → 0
                            // degrees, ending level so the row rests unrotated.
                            durationMillis = 400
                            0f at 0
                            -5f at 100
                            5f at 200
                            -5f at 300
                            0f at 400
                        },
                        repeatMode = RepeatMode.Restart
                    )
                },
                label = "shake"
            ) { 0f }

            Spacer(modifier = Modifier.padding(vertical = 10.dp))

            Text(
                text = "欢迎来到 示例健康服务",
                modifier = Modifier.padding(start = 27.dp),
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold
            )

            Spacer(modifier = Modifier.padding(vertical = 26.dp))

            // LoginForm receives values and setters in a fixed positional order that must match
            // its parameter list. The last argument gives SendCodeOnClick the phone holder, the
            // phone error holder and the shared countdown.
            LoginForm(
                viewModel,
                countdown.value,
                loginType,
                {
                    // Focus is cleared before switching so the keyboard does not stay attached to
                    // a field that the other login type removes.
                    focusManager.clearFocus()
                    loginType = it
                },
                accountError,
                account,
                { account = it },
                passwordError,
                password,
                { password = it },
                phoneError,
                phone,
                { phone = it },
                codeError,
                code,
                { code = it },
                SendCodeOnClick(focusManager, viewModel, phoneErrorState, countdown, phoneState)
            )

            Spacer(modifier = Modifier.padding(vertical = 7.dp))

            Row(
                modifier = Modifier.padding(horizontal = 36.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {

                // The register link uses composed so that remember can create the interaction
                // source inside the modifier; indication = null gives the tap no ripple.
                Text(
                    text = stringResource(id = R.string.login_register),
                    modifier = Modifier.composed {
                        clickable(
                            indication = null,
                            interactionSource = remember { MutableInteractionSource() }
                        ) { navController.navigate("gxyb_register_account") }
                    },
                    color = Color(0xFF2F79F8),
                    fontSize = 12.sp
                )

                // The weighted spacer takes all leftover row width, pushing the forgot-password
                // link to the far end.
                Spacer(modifier = Modifier.weight(1f))

                Text(
                    text = stringResource(id = R.string.login_forget),
                    modifier = Modifier.composed {
                        clickable(
                            indication = null,
                            interactionSource = remember { MutableInteractionSource() }
                        ) { navController.navigate("gxyb_find_psw") }
                    },
                    color = Color(0xFF999999),
                    fontSize = 12.sp
                )

            }

            // The login button that follows passes fifteen holders to LoginClickHandler in
            // positional order; reordering them would silently swap fields of the same type. The
            // horizontal padding comes before clip and background, so the blue pill is inset 24 dp
            // from each side.
            Spacer(modifier = Modifier.padding(vertical = 19.dp))

            //登录按钮
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp)
                    .padding(horizontal = 24.dp)
                    .clip(RoundedCornerShape(20))
                    .background(Color(0xFF2F79F8))
                    .clickable(onClick = LoginClickHandler(
                        focusManager, viewModel, agreedState, scope, scrollState, shakeState, accountErrorState,
                        passwordErrorState, codeErrorState, loginTypeState, accountState, passwordState, phoneState,
                        phoneErrorState, codeState
                    )),
                contentAlignment = Alignment.Center
            ) {

                Text(
                    text = stringResource(id = R.string.login_button),
                    color = Color.White,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center
                )

            }

            Spacer(modifier = Modifier.padding(vertical = 10.dp))

            // The weighted spacer pushes the third-party options and the agreement toward the
            // bottom when the content is shorter than the screen.
            Spacer(modifier = Modifier.weight(1f))

            // The fingerprint callback is FingerprintDialogCheck, built around LaunchAwaitAction,
            // which holds the same scope and sheet state the sheet layout uses.
            ThirdPartyLogin(
                viewModel,
                agreed,
                activity,
                FingerprintDialogCheck(activity, viewModel, LaunchAwaitAction(scope, dialogState)),
                {
                    // Flipping the flag starts one shake. The scroll to maxValue brings the
                    // agreement row, placed last in the column, into view so the shake can be
                    // seen.
                    shake = !shake
                    scope.launch { scrollState.animateScrollTo(scrollState.maxValue) }
                }
            )

            Spacer(modifier = Modifier.padding(vertical = 10.dp))

            // The rotation is applied through graphicsLayer, so the row wobbles without changing
            // its measured size or moving its neighbours.
            PrivacyAgreement(
                navController,
                Modifier.graphicsLayer(rotationZ = shakeAngle),
                agreed
            ) { agreed = it }

            Spacer(modifier = Modifier.padding(vertical = 10.dp))

        }

        // The flag is collected on every composition. The dialog stays composed for as long as the
        // flow holds true and leaves when it turns false.
        if (viewModel.loginLockDialogState.collectAsState().value) {

            showUnlockDialog(
                TrackUnlockAccountClick(navController),
                DismissLoadingAction(viewModel)
            )

        }
    }
}
