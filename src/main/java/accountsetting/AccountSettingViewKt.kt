/*
 * Shows the account settings area as one composable screen whose visible page follows the view
 * model's state flow: the settings list, the phone-binding page or the account-cancellation page.
 * The list's items move between pages by dispatching new states to the same model, and the back
 * key either returns to the list or leaves the screen. A fingerprint switch reads its initial
 * value from the model's fingerprint flow. It writes changes back through the model's IO launcher,
 * gated by device support, login method and authentication. Logging out goes through a
 * confirmation dialog before leaving the screen.
 */
package accountsetting

import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.TextButton
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.compose.ui.layout.ContentScale
import com.beltadex.guigangyibao.R
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.accountSetting.AccountSettingViewModel
import app.privobex.util.AppConfig
import app.privobex.util.AppUtils
import app.webview2.FingerprintAuth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Takes the hosting activity because the phone-binding page and the fingerprint switch both need
 * it; the view model defaults to the Hilt-provided instance for this destination.
 */
@Composable
fun AccountSettingScreen(
    navCtrl: NavController,
    mainActivity: ComponentActivity,
    mainVM: GxybMainViewModel,
    onTitleChange: (String) -> Unit,
    model: AccountSettingViewModel = hiltViewModel()
) {
    // Every new state value recomposes the screen, so the page shown and the title reported
    // through onTitleChange always match the latest dispatched state.
    val state by model.state.collectAsState()
    val scope = rememberCoroutineScope()
    // Back from either sub-page dispatches IdleState and returns to the list; back from the list
    // itself pops the navigation stack. Any other state ignores the back key, and it stays
    // consumed.
    BackHandler {
        when (state) {
            AccountSettingViewModel.State.IdleState -> {
                navCtrl.popBackStack()
            }

            AccountSettingViewModel.State.FailedState -> {
                model.dispatch(AccountSettingViewModel.State.IdleState)
            }

            AccountSettingViewModel.State.LoadingState -> {
                model.dispatch(AccountSettingViewModel.State.IdleState)
            }

            else -> {}
        }
    }

    // onTitleChange is called during composition, so it runs again on each recomposition of the
    // current page, not just once per state change.
    when (state) {
        AccountSettingViewModel.State.IdleState -> {
            onTitleChange("设置")
            SettingsContent(navCtrl, model, scope, mainActivity)
        }

        AccountSettingViewModel.State.LoadingState -> {
            onTitleChange("修改绑定手机号")
            MobileBindingScreen(navCtrl,model,mainActivity)
        }

        AccountSettingViewModel.State.FailedState -> {
            onTitleChange("注销账号")
            Content(navCtrl,model)
        }

        else -> {}
    }
}

/**
 * showLogoutDialog is kept with remember only, so an open dialog closes again if the activity is
 * recreated.
 */
@Composable
fun SettingsContent(
    navCtrl: NavController,
    model: AccountSettingViewModel,
    scope: CoroutineScope,
    mainActivity: ComponentActivity
) {
    // 控制退出登录弹窗显示
    var showLogoutDialog by remember { mutableStateOf(false) }

    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // 使用 Column 并设置填充整个Box
        Column(
            Modifier.fillMaxSize().background(Color(0xFFEDEDED)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 设置项
            Spacer(Modifier.padding(vertical = 0.5.dp))
            // Dispatching LoadingState makes the parent screen swap this list for the
            // phone-binding page; FailedState below does the same for the cancellation page.
            SettingItem("修改绑定手机号") {
                // 修改绑定手机号的点击事件
                model.dispatch(AccountSettingViewModel.State.LoadingState)
            }
            Spacer(Modifier.padding(vertical = 0.5.dp))
            FingerprintSettingItem(model, scope, mainActivity)
            Spacer(Modifier.padding(vertical = 0.5.dp))
            SettingItem("注销账号") {
                // 注销账号的点击事件
                model.dispatch(AccountSettingViewModel.State.FailedState)
            }

            // 使用 Spacer 来平衡空间
            Spacer(Modifier.weight(1f))  // 空的带有权重的Spacer，用于填充上部分空间

            // 退出登录按钮
            Row(
                Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .clickable(onClick = { showLogoutDialog = true })
                    .padding(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Two equal-weight spacers split the free width evenly, which centres the text in
                // the full-width row.
                Spacer(Modifier.weight(1f)) // 空的带有权重的Spacer，用于使文本水平居中
                Text("退出登录", fontSize = 14.sp, color = Color.Gray)
                Spacer(Modifier.weight(1f)) // 空的带有权重的Spacer，用于使文本水平居中
            }

            Spacer(Modifier.padding(vertical = 15.dp)) // 固定的空间
        }
    }

    // 显示退出登录确认弹窗
    if (showLogoutDialog) {
        // Tapping outside the dialog or pressing Cancel only hides it; no account action is taken.
        AlertDialog(
            onDismissRequest = { showLogoutDialog = false },
            buttons = {
                Row(Modifier.fillMaxWidth()) {
                    Spacer(Modifier.weight(1f))
                    TextButton(onClick = { showLogoutDialog = false }) {

                        LogoutDialogs.cancelButton(this)
                    }
                    Spacer(Modifier.padding(horizontal = 6.dp))
                    // exitAccount runs before popBackStack, so the session is cleared before the
                    // screen is left.
                    TextButton(onClick = {
                        AppUtils.exitAccount(); navCtrl.popBackStack()
                        showLogoutDialog = false
                    }) {
                        LogoutDialogs.confirmButton(this)
                    }
                }
            },
            title = { LogoutDialogs.logoutText() },
            text = { LogoutDialogs.confirmLogoutText() }
        )
    }
}

/**
 * Each row is a full-width white strip with a right arrow; the default onClick does nothing.
 */
@Composable
fun SettingItem(title: String, onClick: () -> Unit = {}) {
    Row(
        Modifier
            .fillMaxWidth()
            .background(Color.White)
            // 点击时不显示水波纹效果
            .composed {
                // composed gives each row its own remembered interaction source, which clickable
                // needs when indication is null.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onClick() }
            }
            .padding(12.dp)
    ) {
        Text(title, fontSize = 14.sp, color = Color.Gray)
        // The weighted spacer takes all remaining width, pushing the arrow to the right edge.
        Spacer(Modifier.weight(1f))
        Image(
            painter = painterResource(R.mipmap.icon_account_arrow_right),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            contentScale = ContentScale.FillHeight
        )
        Spacer(Modifier.padding(horizontal = 6.dp))
    }
}

@Composable
fun FingerprintSettingItem(model: AccountSettingViewModel,scope: CoroutineScope,mainActivity: ComponentActivity) {
    // rememberSaveable keeps the switch position across configuration changes; it starts off until
    // the fingerprint flow delivers a value.
    var fingerprintState = rememberSaveable { mutableStateOf(false) }

    // Keyed on Unit, this runs once each time the item enters composition. The stored setting is
    // requested only when a logged-in user with a login name exists.
    LaunchedEffect(Unit) {
        AppConfig.loginUser?.inputLoginName?.let { inputLoginName ->
            model.launchIO { getFingerPrintCoroutine(model,inputLoginName) }
        }
        // The collector runs in the effect's own scope, so it ends when the item leaves the
        // composition.
        launch {
            model.fingerprint.collect {
                "LaunchedEffect--inputLoginName=${it?.account} isOpen=${it?.open}".v()
                // Null emissions are skipped, so the switch keeps its current position until a
                // non-null setting arrives.
                it?.run {
                    fingerprintState.value = open
                }
            }
        }
    }

    Row(
        Modifier.fillMaxWidth().background(Color.White).padding(12.dp, 0.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text("指纹登录", fontSize = 14.sp, color = Color.Gray)
        Spacer(Modifier.weight(1f))
        // The checked value changes only through the branches below, so a tap that fails a check
        // leaves the switch where it was.
        Switch(
            checked = fingerprintState.value,
            onCheckedChange = { isChecked  ->
                if (AppUtils.checkFingerprintAvailable(mainActivity)){
                    // 仅账号密码方式登录时可设置指纹登录
                    if (AppConfig.loginUser?.loginWay == 1){
                        // Turning on needs both the device check and loginWay equal to 1. For
                        // example, a user with loginWay 2 gets the toast and the switch stays off.
                        if (isChecked){
                            // On devices below API level 28 (P), turning on does nothing at all.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                // The update and the switch change both happen inside the callback
                                // given to authenticate, so the switch turns on only when that
                                // callback runs.
                                FingerprintAuth.authenticate(mainActivity) {
                                    run {
                                        model.launchIO { UpdateFingerPrintCoroutine(model,true) }
                                    }
                                    fingerprintState.value = isChecked
                                }
                            }

                        }else{
                            // Turning off needs no authentication; the stored setting is cleared
                            // and the switch moves immediately.
                            model.launchIO { UpdateFingerPrintCoroutine(model,false) }
                            fingerprintState.value = isChecked
                        }
                    }else{
                        // The toast is shown only when the device check passed but the login
                        // method is not account and password.
                        AppUtils.showToast("账号密码方式登录方能设置")
                    }
                }

            },
            colors = SwitchDefaults.colors(checkedThumbColor = Color.Blue)
        )
    }
}
