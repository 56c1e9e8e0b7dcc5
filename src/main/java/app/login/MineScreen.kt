/*
 * Draws the account tab as one scrolling grey column. A blue header reflects `loginUserState`, and
 * below it is a fixed menu of title-and-route rows. Each time the flow emits a new user, the
 * screen recomposes. The header's text, its id line and its click handler then switch between the
 * logged-in and logged-out forms. Every menu row navigates through `Navigator` with its own route,
 * wrapped in `SessionGuardedTask`.
 */
package app.login

import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import app.privobex.nav.Navigator
import app.privobex.util.IdNumberFormatter
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel

/**
 * The 我的 tab: the logged-in user (a tap opens the account settings) or, without one, the way to
 * log in; below it the pages only this tab opens.
 */
@Composable
fun MineScreen(navCtrl: NavHostController, activity: ComponentActivity, mainVM: GxybMainViewModel) {
    // `collectAsState` subscribes to the ViewModel's flow, so a login or logout recomposes this
    // whole screen with the new value.
    val user = mainVM.loginUserState.collectAsState().value
    // Padding comes before background, so the bottom 50 dp strip is left outside the grey area.
    Column(Modifier.fillMaxSize().padding(bottom = 50.dp).background(Color(0xFFF5F5F5)).verticalScroll(rememberScrollState())) {
        Column(
            Modifier.fillMaxWidth().background(Color(0xFF3B71E8))
                .clickable(onClick = if (user == null) LoginPromptTask(navCtrl)
                else LoginGatedTask { Navigator.navigate(navCtrl, "gxyb_account_setting") })
                .padding(horizontal = 16.dp, vertical = 28.dp)
        ) {
            // `formatName` keeps only the first character, so "张三丰" shows as "张**".
            Text(
                if (user == null) "未登录，点击登录" else IdNumberFormatter.formatName(user.userName),
                color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold
            )
            // The id line exists only with a user, which is also what makes `user.aac002`
            // reachable here.
            if (user != null) {
                Spacer(Modifier.height(6.dp))
                // `formatIdNumber` keeps the first and last four characters, so an 18-character
                // number shows 4 + 10 stars + 4; values of 8 characters or fewer appear unmasked.
                Text(IdNumberFormatter.formatIdNumber(user.aac002), color = Color.White, fontSize = 14.sp)
            }
        }
        Spacer(Modifier.height(12.dp))
        // The list order is the display order. The first entry targets the same route as the
        // logged-in header tap.
        listOf(
            "账号设置" to "gxyb_account_setting", "消息中心" to "gxyb_notice_center", "使用帮助" to "gxyb_user_help",
            "帮助文档" to "gxyb_user_help_manager", "意见反馈" to "gxyb_user_issue", "分享二维码" to "gxyb_qr_share",
            "关于我们" to "gxyb_about", "地方专区" to "gxyb_pelbevik", "信息动态" to "gxyb_yb_main_news"
        ).forEach { (title, route) ->
            Row(
                Modifier.fillMaxWidth().background(Color.White)
                    .clickable(onClick = SessionGuardedTask { Navigator.navigate(navCtrl, route) })
                    .padding(horizontal = 16.dp, vertical = 14.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // `weight(1f)` gives the title all leftover width, which pushes the arrow to the
                // row's end.
                Text(title, Modifier.weight(1f), color = Color(0xFF333333), fontSize = 15.sp)
                Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null, tint = Color(0xFF999999))
            }
            // A divider follows every row, the last one included.
            Divider(color = Color(0xFFEEEEEE))
        }
    }
}
