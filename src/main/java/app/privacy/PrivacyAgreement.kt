package app.privacy

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.privobex.nav.Navigator
import app.privobex.util.AppUtils
import com.tencent.mmkv.MMKV
import com.wy.gxyibaoapplication.bean.WebViewData
import androidx.navigation.NavController

/**
 * Shows the agreement as an alert dialog with two equal-width buttons split by a thin divider.
 * Tapping outside or either button closes it, but only the right-hand button records acceptance.
 */
@Composable
internal fun PrivacyDialog(
    navCtrl: NavController,
    dismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = { dismiss() },
        buttons = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp)
                    .padding(horizontal = 6.dp)
            ) {
                // This button only dismisses, so nothing is stored and the acceptance flag keeps
                // whatever value it had before.
                TextButton(
                    onClick = { dismiss() },
                    modifier = Modifier.weight(1f),
                    content = AgreementComposables.buttonLambdaEmpty
                )

                // The spacers on each side of the 1dp divider keep it off both buttons. Its
                // fillMaxHeight stretches it to the row's 40dp height.
                Spacer(Modifier.padding(horizontal = 5.dp))
                Divider(
                    Modifier
                        .fillMaxHeight()
                        .width(1.dp)
                )
                Spacer(Modifier.padding(horizontal = 5.dp))

                // The dialog is dismissed first, then true is written under "user_agree_yszc" in
                // the default MMKV instance. In this file, this is the only place that flag is
                // written.
                TextButton(
                    onClick = {
                        dismiss()
                        // remember that the user accepted the agreement
                        MMKV.defaultMMKV().encode("user_agree_yszc", true)
                    },
                    modifier = Modifier.weight(1f),
                    content = AgreementComposables.buttonLambdaColored
                )
            }
        },
        title = AgreementComposables.agreementTextLambda,
        text = { UserAgreementContent(navCtrl, dismiss) },
    )
}

/**
 * Loads the text named by webViewData's url and shows it in a scrollable column. If webViewData or
 * its url is null, an empty text is shown.
 */
@Composable
fun PolicyWebContent(webViewData: WebViewData?) {
    // The state starts as an empty string, so the first frame is blank until the effect has filled
    // it in.
    var data = remember { mutableStateOf("") }
    // Keyed on Unit, the effect runs once when this first enters composition. A later, different
    // webViewData does not reload the text. The empty onDispose has nothing to release.
    DisposableEffect(Unit) {
        webViewData?.url?.let {
            data.value = AppUtils.readAssetText(it)
        }
        onDispose { }
    }
    Column(modifier = Modifier.padding(horizontal = 16.dp)){
        Text(
            text = data.value,
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            fontSize = 16.sp,
            color = Color.Unspecified,
            textAlign = TextAlign.Start
        )
    }
}

@Composable
fun UserAgreementContent(
    navCtrl: NavController,
    dismiss: () -> Unit) {
    // Every run of text uses the same 16sp size. Only the two linked titles get the blue colour.
    val annotatedString = buildAnnotatedString {
        withStyle(style = SpanStyle(color = Color.Unspecified, fontSize = 16.sp)) {
            append("用户协议和隐私政策请你务必审慎阅读、充分理解\"用户协议\"和隐私政策\"各条款。包括但不限于:为了向你提供医保办理、查询等服务,我们需要收集你的身份证，手机号等个人信息。\n你可阅读")
        }
        // The annotation is pushed before the linked title and popped right after it, so its range
        // covers exactly that title and nothing around it.
        pushStringAnnotation(tag = "tag1", annotation = "用户协议")
        withStyle(style = SpanStyle(color = Color(0xFF0E9FF2), fontSize = 16.sp)) {
            append("《用户注册协议》")
        }
        pop()
        withStyle(style = SpanStyle(color = Color.Unspecified, fontSize = 16.sp)) {
            append("和")
        }
        pushStringAnnotation(tag = "tag2", annotation = "隐私政策")
        withStyle(style = SpanStyle(color = Color(0xFF0E9FF2), fontSize = 16.sp)) {
            append("《隐私政策》")
        }
        pop()
        withStyle(style = SpanStyle(color = Color.Unspecified, fontSize = 16.sp)) {
            append("了解详细信息。如你同意,请点击\"同意\"开始接受我们的服务。")
        }
    }
    Row(modifier = Modifier.padding(horizontal = 12.dp)) {
        // ClickableText passes the character offset of the tap. A query with start and end both
        // equal to that offset returns only the annotations covering that character. A tap on
        // plain text matches neither tag, so nothing happens.
        ClickableText(text = annotatedString, onClick = { offset ->
            annotatedString.getStringAnnotations("tag1", offset, offset).firstOrNull()?.apply {
                // In both branches the dialog is dismissed before navigating, so it does not stay
                // open over the new screen.
                dismiss()
                Navigator.navigate(navCtrl,
                    "gxyb_yszc",
                    WebViewData("用户注册协议", "yhzc.txt", true)
                )
            }
            annotatedString.getStringAnnotations("tag2", offset, offset).firstOrNull()?.apply {
                dismiss()
                // This link uses a different route than the first one and passes a plain true
                // instead of a WebViewData.
                Navigator.navigate(navCtrl, "gxyb_yszc_webview", true)
            }
        },)
    }
}
