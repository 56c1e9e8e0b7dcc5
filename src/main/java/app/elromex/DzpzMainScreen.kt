/*
 * Draws the activation screen for the medical insurance electronic credential: a blue band behind
 * a white card that holds a title, a logo header, three menu icons, the agreement row and an
 * activation button. DzpzMainContent owns two saveable Boolean states. The checkbox in
 * AgreementSection writes the agree state. The button reads that state and calls
 * DzpzMainViewModel.activate when it is true; otherwise it flips the shake state that drives the
 * agreement row's rotation. downloadHelpDoc is a separate helper that builds a cache path and
 * passes it to AppUtils.openFileFromCache.
 */
package app.elromex

import android.content.Context
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.repeatable
import androidx.compose.animation.core.updateTransition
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
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Card
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.beltadex.guigangyibao.R
import com.wy.gxyibaoapplication.compose_ui.main.dzpz.DzpzMainViewModel
import java.io.File
import app.privobex.util.AppUtils
import permission.RequestPermissions

@Composable
fun DzpzMainContent(
    navCtrl: NavController,
    mainActivity: ComponentActivity,
    mainVM: DzpzMainViewModel
) {
    // A back press finishes the whole activity rather than popping navCtrl's back stack, so this
    // screen is where the user leaves the app.
    BackHandler { mainActivity.finish() }
    // The AgreeStateInit instance serves as the init lambda, so the checkbox starts unchecked
    // (false). rememberSaveable keeps the resulting MutableState, so the choice survives activity
    // recreation.
    val agreeState = rememberSaveable(init = AgreeStateInit())
    // Only the flips of this value matter, not whether it is true or false. It starts false and
    // toggles on each button press made while the box is unchecked.
    val showShakeState = rememberSaveable(init = ShakeStateInit())

    // 协议区域的抖动动画，每次切换状态时播放一次
    val shakeTransition = updateTransition(showShakeState.value, label = "shake")
    // Both target states map to 0f, so the row rests upright and any rotation comes only from the
    // keyframes below.
    val shake = shakeTransition.animateFloat(
        transitionSpec = {
            repeatable(
                iterations = 1,
                animation = keyframes {
                    // One 300 ms pass swings to -6, 6 and -6 degrees at 75 ms steps. It starts and
                    // ends at 0, so the row settles exactly upright, and iterations = 1 plays it
                    // once.
                    durationMillis = 300
                    0f at 0
                    -6f at 75
                    6f at 150
                    -6f at 225
                    0f at 300
                },
                repeatMode = RepeatMode.Restart
            )
        },
        label = "shake"
    ) { 0f }

    // The grey outer Box stacks its children. The 220dp blue band is drawn first and the Column is
    // laid over it, so the top of the card overlaps the band.
    Box(modifier = Modifier.background(Color(0xFFF6F6F6))) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(220.dp)
                .background(Color(0xFF3872EB))
        )

        // 主内容区
        Column(modifier = Modifier.fillMaxSize()) {
            // padding(vertical = 10.dp) on an empty Spacer pads both top and bottom, giving 20dp
            // of height. The other spacers here double their values in the same way.
            Spacer(modifier = Modifier.padding(vertical = 10.dp))
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp),
                shape = RoundedCornerShape(5.dp),
                backgroundColor = Color.White,
                elevation = 5.dp
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 12.dp, top = 25.dp, end = 12.dp)
                ) {
                    Text(
                        text = "激活医保电子凭证，手机刷医保",
                        modifier = Modifier.fillMaxWidth(),
                        color = Color(0xFF333333),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                    Spacer(modifier = Modifier.padding(vertical = 11.dp))

                    // 顶部标题区
                    DzpzHeader()

                    Spacer(modifier = Modifier.padding(vertical = 13.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceAround
                    ) {
                        // No onClick is passed to these items, so they use MenuItem's empty
                        // default and taps on them do nothing.
                        MenuItem(painterResource(R.mipmap.image_dzpz_jihuo_menu_one), "官方认证")
                        MenuItem(painterResource(R.mipmap.image_dzpz_jihuo_menu_two), "就医方便")
                        MenuItem(painterResource(R.mipmap.image_dzpz_jihuo_three), "安全放心")
                    }
                    Spacer(modifier = Modifier.padding(vertical = 13.dp))

                    // The shake rotation is applied through graphicsLayer. It turns the drawn row
                    // without changing its measured size or moving the elements around it.
                    AgreementSection(
                        modifier = Modifier.graphicsLayer(rotationZ = shake.value),
                        navCtrl,
                        mainActivity,
                        agreeState.value,
                        remember(agreeState) { { agreed: Boolean -> agreeState.value = agreed } }
                    )

                    // Receives three Android manifest permission names: external storage read,
                    // external storage write and camera.
                    RequestPermissions(
                        listOf(
                            "android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.CAMERA"
                        )
                    )

                    Spacer(modifier = Modifier.padding(vertical = 9.dp))
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(40.dp)
                            .padding(horizontal = 24.dp)
                            .clip(RoundedCornerShape(5.dp))
                            .background(Color(0xFF2F79F8))
                            .clickable {
                                // Agreement is checked at tap time, so mainVM.activate runs only
                                // once the checkbox is ticked.
                                if (agreeState.value) {
                                    mainVM.activate(mainActivity)
                                } else {
                                    // Flipping instead of assigning true makes every unchecked
                                    // press change the transition target. Assigning true would
                                    // leave a second press with no state change and nothing to
                                    // animate.
                                    showShakeState.value = !showShakeState.value
                                }
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "刷脸激活",
                            color = Color.White,
                            fontSize = 14.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                    Spacer(modifier = Modifier.padding(vertical = 10.dp))
                }
            }
        }
    }
}

@Composable
fun DzpzHeader() {
    // The Box overlays the logo and titles on the 160dp banner image. The Column starts at the
    // top-left corner of that image.
    Box {
        Image(
            painter = painterResource(R.mipmap.image_dzpz_jihuo),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(160.dp),
            contentScale = ContentScale.Fit
        )
        Column {
            // Because vertical and horizontal padding double as above, the logo row sits 26dp
            // below the banner's top edge and 20dp in from its left edge.
            Spacer(modifier = Modifier.padding(vertical = 13.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Spacer(modifier = Modifier.padding(horizontal = 10.dp))
                Image(
                    painter = painterResource(R.mipmap.image_dzpz_jihuo_logo),
                    contentDescription = null,
                    modifier = Modifier
                        .size(41.dp, 41.dp)
                        .clip(CircleShape),
                    contentScale = ContentScale.Fit
                )
                Spacer(modifier = Modifier.padding(horizontal = 5.dp))
                Column {
                    Text(
                        text = "国家医疗保障局",
                        color = Color.White,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(modifier = Modifier.padding(vertical = 6.dp))
                    Text(
                        text = "医保电子凭证",
                        color = Color.White,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }
}

/**
 * Builds a helpFile folder under the app's external cache directory and creates it, with any
 * missing parents, through mkdirs. It then appends localName to form the target path.
 */
fun downloadHelpDoc(localName: String, context: Context) {
    val helpFileDir =
        File("${context.externalCacheDir.toString()}/helpFile/")
    if (!helpFileDir.exists()) helpFileDir.mkdirs()
    val localPath = "${context.externalCacheDir.toString()}/helpFile/${localName}"
    //打开缓存中的文件
    AppUtils.openFileFromCache(
        context,
        "gxyb_dzpz_xy.docx",
        localPath,
        object : AppUtils.Callback {
            override fun onError(msg: String?) {}
            override fun onSuccess() = downloadHelpDoc(localName, context)
        })
}

/** 单个菜单项 **/
@Composable
fun MenuItem(
    painter: Painter,
    text: String,
    onClick: () -> Unit = {}
) {
    // composed gives each MenuItem its own remembered MutableInteractionSource. With indication =
    // null, a tap fires onClick without a ripple.
    Column(
        modifier = Modifier
            .padding(0.dp)
            .composed {
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClick
                )
            },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Crop fills the 32dp square and cuts off any overflow instead of leaving empty bands.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .padding(0.dp)
                .size(32.dp),
            contentScale = ContentScale.Crop
        )
        Spacer(modifier = Modifier.padding(vertical = 5.dp))
        Text(
            text = text,
            color = Color(0xFF333333),
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
    }
}

/** 协议区域 */
@Composable
fun AgreementSection(
    modifier: Modifier,
    navCtrl: NavController,
    activity: ComponentActivity,
    agreed: Boolean,
    onAgreeChange: (Boolean) -> Unit,
) {
    // Only the blue title sits between pushStringAnnotation and pop, so the tag1 annotation covers
    // just 《医保电子凭证相关协议》 and not the grey prefix.
    val agreementText = buildAnnotatedString {
        withStyle(SpanStyle(color = Color(0xFF333333), fontSize = 12.sp)) {
            append("我已阅读并同意")
        }
        pushStringAnnotation(tag = "tag1", annotation = "用户协议")
        withStyle(SpanStyle(color = Color(0xFF3B71E8), fontSize = 12.sp)) {
            append("《医保电子凭证相关协议》")
        }
        pop()
    }
    Row(
        modifier = modifier.padding(horizontal = 0.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The checkbox keeps no state of its own. It shows the agreed parameter and reports each
        // toggle through onAgreeChange.
        Checkbox(
            checked = agreed,
            onCheckedChange = onAgreeChange
        )
        Spacer(modifier = Modifier.padding(horizontal = 2.dp))
        // getStringAnnotations with start = end = offset returns only annotations that cover the
        // tapped character. Taps on the grey prefix find none and do nothing, and taps on the
        // title show the annotation value 用户协议 in a short Toast.
        ClickableText(
            text = agreementText,
            onClick = { offset ->
                agreementText.getStringAnnotations(tag = "tag1", start = offset, end = offset)
                    .firstOrNull()?.let {
                        Toast.makeText(activity, it.item, Toast.LENGTH_SHORT).show()
                    }
            }
        )
    }
}
