package agreement

import androidx.activity.ComponentActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.privobex.nav.Navigator
import com.beltadex.guigangyibao.R
import com.wy.gxyibaoapplication.bean.WebViewData

@Composable
fun showAgreement(navCtrl: NavController, mainActivity: ComponentActivity){
    // remember keeps the value across recompositions, so getPackageInfo runs only on first
    // composition; flag 0 requests no extra package details.
    val version = remember { mutableStateOf(mainActivity.packageManager.getPackageInfo(mainActivity.packageName, 0).versionName) }

    Column(Modifier
        .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Vertical padding on an empty Spacer gives it 100dp of height above the logo.
        Spacer(Modifier.padding(vertical = 50.dp))
        Image(
            painterResource(R.mipmap.icon_account_chs),
            contentDescription = null,
            modifier = Modifier.size(80.dp),
            contentScale = ContentScale.Fit
        )
        Spacer(Modifier.padding(vertical = 6.dp))
        Text(
            text = "示例应用",
            color = Color.Gray,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(Modifier.padding(vertical = 6.dp))
        // A null versionName passes the predicate but stays null, while the literal "null" or
        // "NULL" fails it; in each case the Elvis yields "", so the line shows only the label.
        Text(
            text = "版本号: ${
                version.value.takeIf { vn ->
                    vn != "null" &&
                            vn != "NULL"
                } ?: ""}",
            color = Color.Gray,
            fontSize = 18.sp
        )
        Spacer(Modifier.weight(1f))
        showPolicies(navCtrl)
        Spacer(Modifier.padding(vertical = 6.dp))
        Text(
            text = "示例单位 版权所有",
            color = Color.LightGray,
            fontSize = 12.sp
        )
        Spacer(Modifier.padding(vertical = 15.dp))
    }
}


@Composable
fun showPolicies(navCtrl: NavController) {

    val gryColor = Color(0xFF333333)
    val blueColor = Color(0xFF0E9FF2)

    val annotatedLinkString = buildAnnotatedString {
        // Each link opens with a tag and closes with pop, so the annotation covers exactly the
        // link text; the onClick lookups depend on these tag names.
        pushStringAnnotation("tag1", "用户协议")
        withStyle(style = SpanStyle(color = blueColor, fontSize = 12.sp)) {
            append("《用户注册协议》")
        }
        pop()
        // This gray gap carries no annotation, so a tap between the links matches neither tag and
        // does nothing.
        withStyle(style = SpanStyle(color = gryColor, fontSize = 12.sp)) {
            append("    ")
        }
        pushStringAnnotation("tag2", "隐私政策")
        withStyle(style = SpanStyle(color = blueColor, fontSize = 12.sp)) {
            append("《隐私政策》")
        }
        pop()
    }

    Row(Modifier.padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically
        ){
        Spacer(Modifier.padding(horizontal = 3.dp))
        // onClick receives the tapped character offset; a zero-length query at that offset returns
        // only annotations covering that character, so at most one branch fires.
        ClickableText(
            text = annotatedLinkString,
            onClick = { offset ->
                annotatedLinkString.getStringAnnotations("tag1", offset, offset)
                    .firstOrNull()?.let {
                        // The agreement route is given a WebViewData with a title and a text file
                        // name, while the privacy route below is given only a boolean.
                        Navigator.navigate(
                            navCtrl,
                            "gxyb_yszc",
                            WebViewData("用户注册协议", "yhzc.txt")
                        )
                    }
                annotatedLinkString.getStringAnnotations("tag2", offset, offset)
                    .firstOrNull()?.let {
                        Navigator.navigate(navCtrl, "gxyb_yszc_webview", false)
                    }
            })
    }
}
