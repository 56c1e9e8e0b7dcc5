/*
 * Builds a Compose screen that shows the logged-in user's name and id number as read-only fields,
 * a button that asks the view model for a password-setting page, and a footer pinned to the
 * bottom. Content reads AppConfig.loginUser on each composition, formats the two fields through
 * IdNumberFormatter and shows them with LabelValueText. A tap on the button goes to
 * DzpzMainViewModel.querySetPswH5 with the user's access token, and any navigation after that is
 * left to the view model. A back press ends the hosting activity.
 */
package app.elromex.screen

import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.beltadex.guigangyibao.R
import com.wy.gxyibaoapplication.compose_ui.main.dzpz.DzpzMainViewModel
import app.privobex.util.AppConfig
import app.privobex.util.AppUtils
import app.privobex.util.IdNumberFormatter
import androidx.navigation.NavController

@Composable
internal fun Content(navCtrl: NavController, mainActivity: ComponentActivity, mainVM: DzpzMainViewModel) {
    // While this screen is composed, the back press goes to this handler rather than the default
    // dispatcher, so back closes the whole activity.
    BackHandler {
        mainActivity.finish()
    }
    Column(
        Modifier
            .fillMaxSize()
            .background(color = Color(0xffffffff))
            .padding(all = 12.dp)
    ){
        // With no logged-in user, the safe call passes null to the formatter.
        LabelValueText(value = IdNumberFormatter.formatUserName(AppConfig.loginUser?.userName),label = "参保者:")
        // Vertical padding applies above and below, so this empty spacer adds 5 + 5 = 10dp between
        // the rows.
        Spacer(modifier = Modifier
            .padding(vertical = 5.dp))
        LabelValueText(value = IdNumberFormatter.formatIdNumber(AppConfig.loginUser?.aac002), label = "身份证号:")
        // Same rule: 40dp on each side gives an 80dp gap before the button.
        Spacer(modifier = Modifier
            .padding(vertical = 40.dp))
        // Order matters: padding comes before clip and background, so the blue fill and the click
        // area are inset 24dp from each side, and clip before background rounds the fill's
        // corners.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(height = 40.dp)
                .padding(horizontal = 24.dp)
                .clip(RoundedCornerShape(size = 5.dp))
                .background(
                    color = Color(0xff2f79f8)
                )
                .clickable {
                    // Taps are passed on only when AppUtils.isFastClick() returns false.
                    if (!AppUtils.isFastClick()) {
                        // If any link in the loginUser chain is null, toString() on the null gives
                        // the text "null", so a string is passed either way.
                        mainVM.querySetPswH5(
                            accessToken = AppConfig.loginUser?.drResult?.data?.accessToken.toString(),
                            redirectUrl = "android-app://dzpz.face?typeResult=setpsw",
                            certifyId = ""
                        )
                    }
                },
            contentAlignment = Alignment.Center//水平居中
        ){
            Text(text = "我要领取医保电子凭证",
                color = Color(0xffffffff),
                fontSize = 14.sp,
                textAlign = TextAlign.Center//水平居中
            )
        }
        //★权重修饰符
        Spacer(modifier = Modifier.weight(1f))
        // The weighted spacer above takes all leftover height, so this text and the image below
        // sit at the bottom of the column.
        Text(text = "本服务由广西医疗保障局提供",
            color = Color(0xff666666),
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.padding(vertical = 8.dp))
        // FillWidth scales the picture to the column's width and keeps its aspect ratio.
        Image(
            painter = painterResource(id = R.mipmap.image_dzpz_shouqu_bottom),
            contentDescription = null,
            contentScale = ContentScale.FillWidth
        )
        Spacer(modifier = Modifier.padding(vertical = 10.dp))
    }
}


//只读展示：禁用的单行输入框，标签放在前置图标位置
@Composable
fun LabelValueText(modifier:Modifier = Modifier, value: String = "值", label: String = "标签："){
    // Because the field is disabled and its value comes only from the caller, the empty
    // onValueChange is never needed. The label's 100dp minimum width lines up the values of rows
    // whose labels are shorter.
    TextField(
        value = value,
        onValueChange = {},
        modifier = modifier.padding(horizontal = 12.dp).fillMaxWidth(),
        enabled = false,
        textStyle = TextStyle(
            color = Color.Black,
            fontSize = 16.sp,
            textAlign = TextAlign.Left
        ),
        leadingIcon = {
            Text(
                text = label,
                modifier = Modifier
                    .defaultMinSize(minWidth = 100.dp)
                    .padding(start = 12.dp),
                color = Color.Black,
                fontSize = 16.sp
            )
        },
        singleLine = true,
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = Color(0xffffffff),
            cursorColor = Color.Black,
            focusedIndicatorColor = Color.Black,
            unfocusedIndicatorColor = Color(0xff999999),
            placeholderColor = Color(0xff999999)
        )
    )
}
