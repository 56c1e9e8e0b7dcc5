/*
 * Full-screen overlay dialogs built with Compose, each reporting back only through the callbacks
 * the caller passes in: the caller decides when to show one and hides it again from its dismiss
 * callback. The unlock, login, version-update and notice dialogs share one pattern: Back and a tap
 * on the half-transparent backdrop call dismiss, while the centered card swallows its own taps.
 * The agreement prompt uses a Material AlertDialog instead. The message bubble closes itself by
 * calling dismiss after a delay on the scope it is given.
 */
package app.webview2

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.with
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.zIndex
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.beltadex.guigangyibao.R
import com.wy.gxyibaoapplication.bean.GXYBHomeNoticeBean
import com.wy.gxyibaoapplication.bean.VersionInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Lock notice with two equal-width buttons. The confirm button calls jieSuoFun and then dismiss,
 * so the caller's action runs before it is asked to hide the overlay. Cancel, Back and the
 * backdrop only call dismiss.
 */
@Composable
fun showUnlockDialog(jieSuoFun: () -> Unit,dismiss:()-> Unit ) {
    BackHandler {
        dismiss()
    }
    // The clickable sits before padding in the modifier chain, so the dismissing tap area covers
    // the whole screen, including the 40 dp side margins and 80 dp top and bottom margins around
    // the card.
    Box(modifier = Modifier
        .fillMaxSize()
        .background(color = Color.Black.copy(alpha = 0.5f))
        .composed {
            // A fresh MutableInteractionSource with a null indication gives the backdrop tap no
            // ripple; composed is needed because remember can only run inside a composable
            // context.
            clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                dismiss()
            }
        }
        .padding(horizontal = 40.dp, vertical = 80.dp), contentAlignment = Alignment.Center) {
        Card(modifier = Modifier
            .padding(horizontal = 0.dp, vertical = 0.dp)
            .composed {
                // consumes clicks so they do not reach the dismissing backdrop
                clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {}
            }, shape = RoundedCornerShape(12.dp), backgroundColor = Color(0xFFFFFFFF), elevation = 0.dp) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // A Spacer with 10 dp vertical padding and no size of its own is 20 dp tall, since
                // the padding counts on both sides.
                Spacer(modifier = Modifier.padding(vertical = 10.dp))
                Text(text = "对不起，您的账号已被锁定；", color = Color.Black, fontSize = 16.sp)
                Spacer(modifier = Modifier.padding(vertical = 2.dp))
                Text(text = "请解锁使用", color = Color.Black, fontSize = 16.sp)
                Spacer(modifier = Modifier.padding(vertical = 10.dp))
                Divider()
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp)
                    .padding(horizontal = 6.dp), verticalAlignment = Alignment.CenterVertically) {
                    // Both buttons take weight 1f, so they split what is left of the row after two
                    // 10 dp spacers (5 dp padding per side) and the 1 dp divider. On a 280 dp row
                    // minus 12 dp padding, each button gets (268 - 21) / 2 = 123.5 dp.
                    TextButton(onClick = {
                        jieSuoFun()
                        dismiss()
                    }, modifier = Modifier.weight(1f)) {
                        Text(text = "立即解锁")
                    }
                    Spacer(modifier = Modifier.padding(horizontal = 5.dp))
                    // fillMaxHeight fills the row's fixed 40 dp, drawing a full-height 1 dp
                    // vertical rule between the two buttons.
                    Divider(modifier = Modifier
                        .fillMaxHeight()
                        .width(1.dp))
                    Spacer(modifier = Modifier.padding(horizontal = 5.dp))
                    TextButton(onClick = {
                        dismiss()
                    }, modifier = Modifier.weight(1f)) {
                        Text(text = "取消")
                    }
                }
                Spacer(modifier = Modifier.padding(vertical = 6.dp))
            }

        }
    }
}

/**
 * Success notice with two buttons. The first calls loginFun and then dismiss. The second calls
 * only findPswFun and leaves the overlay shown, so the caller has to hide it from that callback if
 * wanted. Back and the backdrop call dismiss.
 */
@Composable
fun showLoginDialog(loginFun: () -> Unit,findPswFun:()->Unit,dismiss:()-> Unit) {
    BackHandler {
        dismiss()
    }
    Box(modifier = Modifier
        .fillMaxSize()
        .background(color = Color.Black.copy(alpha = 0.5f))
        .composed {
            clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                dismiss()
            }
        }
        .padding(horizontal = 40.dp, vertical = 80.dp), contentAlignment = Alignment.Center) {
        Card(modifier = Modifier
            .padding(horizontal = 0.dp, vertical = 0.dp)
            .composed {
                // consumes clicks so they do not reach the dismissing backdrop
                clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {}
            }, shape = RoundedCornerShape(12.dp), backgroundColor = Color(0xFFFFFFFF), elevation = 0.dp) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Spacer(modifier = Modifier.padding(vertical = 10.dp))
                Text(text = "解锁成功", color = Color.Black, fontSize = 18.sp)
                Spacer(modifier = Modifier.padding(vertical = 10.dp))
                Divider()
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp)
                    .padding(horizontal = 6.dp), verticalAlignment = Alignment.CenterVertically) {
                    TextButton(onClick = {
                        loginFun()
                        dismiss()
                    }, modifier = Modifier.weight(1f)) {
                        Text(text = "我已知晓")
                    }
                    Spacer(modifier = Modifier.padding(horizontal = 5.dp))
                    Divider(modifier = Modifier
                        .fillMaxHeight()
                        .width(1.dp))
                    Spacer(modifier = Modifier.padding(horizontal = 5.dp))
                    TextButton(onClick = {
                        findPswFun()
                    }, modifier = Modifier.weight(1f)) {
                        Text(text = "忘记密码")
                    }
                }
                Spacer(modifier = Modifier.padding(vertical = 6.dp))
            }

        }
    }
}
/**
 * Update prompt for the given VersionInfo. The buttons report through dismiss; the backdrop and
 * Back do so only for an optional update ("0" or empty necessary).
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun showVersionUpdateDialog(versionInfo: VersionInfo, dismiss: () -> Unit) {
    // A null necessary is neither "0" nor empty, so it counts as a mandatory update, and Back and
    // the backdrop then do nothing.
    val optional = versionInfo.necessary == "0" || versionInfo.necessary == ""
    BackHandler {
        if (optional) dismiss()
    }
    // Remembered across recompositions, so the status of the two storage permissions persists
    // while the dialog stays shown; it is handed to checkPermissions when the update button is
    // pressed.
    val permissionsState = rememberMultiplePermissionsState(listOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"))
    // zIndex(1f) draws this overlay above siblings that keep the default zero index in the same
    // parent.
    Box(modifier = Modifier
        .fillMaxSize()
        .background(color = Color.Black.copy(alpha = 0.5f))
        .composed {
            clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                if (optional) dismiss()
            }
        }
        .background(color = Color.Transparent)
        .zIndex(1f)
        .padding(horizontal = 40.dp, vertical = 80.dp), contentAlignment = Alignment.Center) {
        Column(modifier = Modifier
            .fillMaxWidth()
            .composed {
                // consumes clicks so they do not reach the dismissing backdrop
                clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {}
            }
            .background(color = Color.Transparent), horizontalAlignment = Alignment.CenterHorizontally) {
            // FillWidth scales the header image to the column width while keeping its aspect
            // ratio, so its height follows the screen width.
            Image(painter = painterResource(R.mipmap.update_version_ooo), contentDescription = null, modifier = Modifier.fillMaxWidth(), contentScale = ContentScale.FillWidth)
            // Only this white body scrolls, so a long message stays reachable within the space
            // left under the header image by the 80 dp vertical margins.
            Column(modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .background(color = Color.White)
                .padding(horizontal = 12.dp)) {
                Text(text = "版本更新", modifier = Modifier.fillMaxWidth(), color = Color.Black, fontSize = 20.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
                // If message is null, toString renders the word null instead of throwing.
                Text(text = versionInfo.message.toString(), modifier = Modifier.fillMaxWidth(), color = Color.Black, fontSize = 14.sp)
                Spacer(modifier = Modifier.padding(vertical = 8.dp))
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp)
                    .padding(horizontal = 6.dp), verticalAlignment = Alignment.CenterVertically) {
                    Spacer(modifier = Modifier.padding(horizontal = 10.dp))
                    // When necessary is null the skip button is hidden too. The update button, as
                    // the only weighted child, then takes all the row width left after the
                    // spacers.
                    if (versionInfo.necessary != null) {
                        // only an optional update ("0" or empty) offers the skip button
                        if (versionInfo.necessary == "0" || versionInfo.necessary == "") {
                            TextButton(onClick = { dismiss() }, modifier = Modifier
                                .weight(1f)
                                .border(1.dp, Color(0xFF3CA0F6), RoundedCornerShape(18.dp))) {
                                Text(text = "跳过", color = Color(0xFF3CA0F6))
                            }
                        }
                    }
                    Spacer(modifier = Modifier.padding(horizontal = 10.dp))
                    // dismiss is passed as continueFun, so the dialog hides only if
                    // checkPermissions calls it back.
                    TextButton(onClick = {
                        checkPermissions(permissionsState, continueFun = {
                            dismiss()
                        })
                    }, modifier = Modifier
                        .weight(1f)
                        .border(1.dp, Color(0xFF3CA0F6), RoundedCornerShape(18.dp))
                        .clip(RoundedCornerShape(18.dp))
                        .background(color = Color(0xFF3CA0F6))) {
                        Text(text = "立即更新", color = Color.White)
                    }
                    Spacer(modifier = Modifier.padding(horizontal = 10.dp))
                }
                Spacer(modifier = Modifier.padding(vertical = 6.dp))
            }
        }
    }
}
/**
 * Self-closing message bubble with no backdrop and no Back handling. The timed dismiss runs on the
 * passed scope, so it only fires while that scope is still active.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun showContentDialog(content: String,scope: CoroutineScope,dismiss: () -> Unit) {
    // Keyed on Unit, the effect runs once when the bubble enters composition. A new content value
    // while it is shown animates in but does not restart the 2000 ms countdown.
    DisposableEffect(Unit) {
        // Launched on Dispatchers.Default, so dismiss is invoked off the main thread.
        scope.launch(Dispatchers.Default) {
        // Leave the message up long enough to be read.
        kotlinx.coroutines.delay(2000)
        dismiss()
        }
        onDispose {

        }
    }
    // When content changes, the new text enters from one full height below and the old text leaves
    // one full height upward, while the size change is animated over 300 ms.
    AnimatedContent(targetState = content, transitionSpec = {
        slideInVertically(initialOffsetY = { it }) with slideOutVertically(targetOffsetY = { -it }) using SizeTransform(sizeAnimationSpec = { _, _ -> tween(300) })
    }) {
        Text(text = content, modifier = Modifier
            .clip(RoundedCornerShape(12.dp))
            .background(Color.Black.copy(alpha = 0.5f), RoundedCornerShape(12.dp))
            .padding(horizontal = 12.dp, vertical = 6.dp), color = Color.White, fontSize = 14.sp)
    }
}
/**
 * Agreement prompt in a Material AlertDialog. Taps outside are ignored, while Back still reaches
 * onDismissRequest and so dismiss, because dismissOnBackPress keeps its default of true.
 */
@Composable
fun showAgreeDialog(dismiss:()->Unit, agreeClick: () -> Unit) {
    AlertDialog(properties = DialogProperties(dismissOnClickOutside = false), onDismissRequest = { dismiss() }, buttons = {
        Row(modifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
            .padding(horizontal = 6.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { dismiss() }, modifier = Modifier.weight(1f)) {
                Text(text = "不同意")
            }
            Spacer(modifier = Modifier.padding(horizontal = 5.dp))
            Divider(modifier = Modifier
                .fillMaxHeight()
                .width(1.dp))
            Spacer(modifier = Modifier.padding(horizontal = 5.dp))
            // Agree calls dismiss before agreeClick. Disagree and Back both reach only dismiss, so
            // the caller cannot tell them apart.
            TextButton(onClick = {
                dismiss()
                agreeClick()
            }, modifier = Modifier.weight(1f)) {
                Text(text = "同意")
            }
        }
    }, title = {
        Text(text = "温馨提示")
    }, text = {
        Text(text = "请阅读并同意用户协议与隐私政策")
    })
}
/**
 * Notice card built from a GXYBHomeNoticeBean: a colored title band, a scrollable body with the
 * notice name and content, and a confirm pill. Back, the backdrop and the pill each just call
 * dismiss.
 */
@Composable
fun showNoticeDialog(noticeBean: GXYBHomeNoticeBean, dismiss: () -> Unit) {
    BackHandler {
        dismiss()
    }
    Box(modifier = Modifier
        .fillMaxSize()
        .background(color = Color.Black.copy(alpha = 0.5f))
        .composed {
            clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                dismiss()
            }
        }
        .background(color = Color.Transparent)
        .zIndex(1f)
        .padding(horizontal = 40.dp, vertical = 80.dp), contentAlignment = Alignment.Center) {
        Card(modifier = Modifier
            .padding(horizontal = 0.dp, vertical = 0.dp)
            .composed {
                // consumes clicks so they do not reach the dismissing backdrop
                clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {}
            }, shape = RoundedCornerShape(12.dp), backgroundColor = Color(0xFFFFFFFF), elevation = 0.dp) {
            Column {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(64.dp)
                        .background(color = Color(0xFF6492F7)),
                    contentAlignment = Alignment.Center
                ) {
                    Text(text = "平台公告", color = Color.White, fontSize = 21.sp, fontWeight = FontWeight.Bold)
                }
                // heightIn keeps the body between 100 and 200 dp. Text taller than 200 dp scrolls
                // inside it instead of pushing the button off the card.
                Column(
                    modifier = Modifier
                        .heightIn(100.dp, 200.dp)
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 12.dp, vertical = 6.dp)
                ) {
                    // If either field is null, the string template renders it as the literal text
                    // null.
                    Text(text = "${noticeBean.noticeName}", color = Color.Black, fontSize = 17.sp, fontWeight = FontWeight.Bold)
                    Spacer(modifier = Modifier.padding(vertical = 6.dp))
                    Text(text = "${noticeBean.content}", color = Color.Black, fontSize = 12.sp)
                }
                Spacer(modifier = Modifier.padding(vertical = 6.dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp, vertical = 0.dp)
                ) {
                    // The confirm pill is a plain Box with its own clickable, so its tap is
                    // handled here rather than by the card's click-swallowing handler or the
                    // backdrop.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(40.dp)
                            .composed {
                                clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                                    dismiss()
                                }
                            }
                            .clip(RoundedCornerShape(20.dp))
                            .background(color = Color(0xFF3B71E8)),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(text = "我已知晓", color = Color.White, fontSize = 14.sp)
                    }
                }
                Spacer(modifier = Modifier.padding(vertical = 6.dp))
            }

        }
    }
}
