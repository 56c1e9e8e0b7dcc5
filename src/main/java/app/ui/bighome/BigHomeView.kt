/*
 * Builds the large-print home screen as one vertically scrolling column: a header with the
 * logged-in user's name and ID number, up to three lists of menu cards, and a footer. BigHomeView
 * asks its BigHomeViewModel once to fetch the large-print menus. It then reads the view model's
 * three menu state flows and renders one MenuItem card for each entry. Taps in the first group
 * only act after an account-bound check and an access-token check pass, while the other two groups
 * navigate straight through MenuNavigator. TopUserInfo reads the login state from
 * GxybMainViewModel and places its texts with the constraint objects defined alongside this file.
 */
package app.ui.bighome

import androidx.activity.ComponentActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.beltadex.guigangyibao.R
import com.wy.gxyibaoapplication.bean.MenuBean
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.bigHome.BigHomeViewModel
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.bigHome.getLargePrintMenus
import com.wy.gxyibaoapplication.config.YiBaoServerConfig
import app.privobex.nav.MenuNavigator
import app.privobex.util.AppUtils
import app.privobex.util.IdNumberFormatter
import androidx.navigation.NavController

@Composable
fun BigHomeView(navCtrl: NavController, mainVM: GxybMainViewModel, mainActivity: ComponentActivity, model: BigHomeViewModel = hiltViewModel()) {
    // Keyed on Unit, so the menu fetch starts once when the screen enters composition and is not
    // repeated on recomposition; nothing needs releasing on dispose.
    DisposableEffect(Unit) {
        model.launchIO {
            model.getLargePrintMenus()
        }
        onDispose { }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .verticalScroll(rememberScrollState())
    ) {
        // Each flow is collected as Compose state, so the page recomposes when the view model
        // publishes new lists. A null or empty list hides its whole section, including its heading
        // and spacing.
        val firstMenus = model.firstMenus.collectAsState().value
        val secondMenus = model.secondMenus.collectAsState().value
        val thirdMenus = model.thirdMenus.collectAsState().value

        TopUserInfo(navCtrl, mainVM, mainActivity)

        // 第一分组
        if (!firstMenus.isNullOrEmpty()) {
            // Padding on an empty Spacer sizes it from both sides, so vertical = 6.dp leaves a
            // 12dp gap. The same rule applies to every Spacer on this page.
            Spacer(modifier = Modifier.padding(vertical = 6.dp))
            Column(modifier = Modifier.padding(horizontal = 12.dp, vertical = 0.dp)) {
                firstMenus.forEach { menu ->
                    MenuItem(menu) {
                        // ✅ 统一拦截
                        if (AppUtils.checkAccountBound() && AppUtils.isAccessTokenValid()) {
                            // This runs only when both AppUtils checks return true; otherwise the
                            // tap does nothing here. The yb_ybcode menu calls queryDzpzState
                            // instead of navigating. It passes the access token and aac002 as
                            // strings, which read "null" when any step of the chain is null, along
                            // with "0", the activity and null.
                            if(menu.menuEnum == YiBaoServerConfig.YiBaoMenuEnum.yb_ybcode){
                                mainVM.queryDzpzState(mainVM.loginUserState.value?.drResult?.data?.accessToken.toString(),"0",mainVM.loginUserState.value?.aac002.toString(),mainActivity, null)
                            }
                            else MenuNavigator.navigateToMenu(menu, navCtrl)
                        }
                    }
                    Spacer(modifier = Modifier.padding(vertical = 5.dp))
                }
            }
        }

        // 第二分组：公共查询
        if (!secondMenus.isNullOrEmpty()) {
            Spacer(modifier = Modifier.padding(vertical = 11.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Spacer(modifier = Modifier.padding(horizontal = 6.dp))
                // The background is applied before the padding, so the blue fill covers the padded
                // area: 3dp on each side and 14dp top and bottom give a 6dp by 28dp bar to the
                // left of the heading.
                Spacer(
                    modifier = Modifier
                        .background(Color(0xFF2F79F8))
                        .padding(horizontal = 3.dp, vertical = 14.dp)
                )
                Spacer(modifier = Modifier.padding(horizontal = 8.dp))
                Text(
                     "公共查询",
                     fontSize = 29.sp,
                     color = Color(0xFF333333)
                )
            }
            Spacer(modifier = Modifier.padding(vertical = 5.dp))
            Column(modifier = Modifier.padding(horizontal = 12.dp, vertical = 0.dp)) {
                // The second and third groups navigate directly, without the account and token
                // checks that guard the first group.
                secondMenus.forEach { menu ->
                    MenuItem(menu) {
                        MenuNavigator.navigateToMenu(menu, navCtrl)
                    }
                    Spacer(modifier = Modifier.padding(vertical = 5.dp))
                }
            }
        }

        // 第三分组
        if (!thirdMenus.isNullOrEmpty()) {
            Spacer(modifier = Modifier.padding(vertical = 11.dp))
            Column(modifier = Modifier.padding(horizontal = 12.dp, vertical = 0.dp)) {
                thirdMenus.forEach { menu ->
                    MenuItem(menu) {
                        MenuNavigator.navigateToMenu(menu, navCtrl)
                    }
                    Spacer(modifier = Modifier.padding(vertical = 5.dp))
                }
            }
        }

        // The padding gives a 40dp gap before the two centred grey credit lines.
        Spacer(modifier = Modifier.padding(vertical = 20.dp))
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                 "本服务由示例机构提供",
                 fontSize = 14.sp,
                 color = Color(0xFF999999)
            )
            Spacer(modifier = Modifier.padding(vertical = 2.dp))
            Text(
                 "示例单位提供技术支持",
                 fontSize = 15.sp,
                 color = Color(0xFF999999)
            )
        }
    }
}

/**
 * Renders one menu as a rounded white card with a 68dp icon, a one-line title and a one-line
 * description. A null menu renders nothing, and onClick defaults to EmptyAction.
 */
@Composable
fun MenuItem(
    menu: MenuBean?,
    onClick: () -> Unit = EmptyAction
) {
    if (menu != null) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = 0.dp)
                // 点击无水波纹
                .composed {
                    // clickable is built inside composed so that each card remembers its own
                    // MutableInteractionSource. Setting indication = null removes the press
                    // ripple.
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onClick() }
                },
            shape = RoundedCornerShape(12.dp),
            backgroundColor = Color(0xFFFFFFFF),
            elevation = 5.dp
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(modifier = Modifier.padding(horizontal = 0.dp))

                // 网络图标，加载失败时使用本地图标
                val request = ImageRequest.Builder(LocalContext.current)
                    .data(menu.webIcon)
                    .crossfade(true)
                    .build()
                // The local resouceID drawable is shown while webIcon loads, when the load fails,
                // and as Coil's fallback when webIcon is null, so a card never lacks an icon.
                val painter = rememberAsyncImagePainter(
                    model = request,
                    placeholder = painterResource(id = menu.resouceID),
                    error = painterResource(id = menu.resouceID),
                    fallback = painterResource(id = menu.resouceID),
                    contentScale = ContentScale.Fit
                )
                Image(
                    painter = painter,
                    contentDescription = null,
                    contentScale = ContentScale.Fit,
                    modifier = Modifier
                        .padding(0.dp)
                        .size(68.dp, 68.dp)
                )

                Spacer(modifier = Modifier.padding(horizontal = 6.dp))

                Column {
                    // Calling toString on a null menuName gives "null". That value and a literal
                    // "NULL" both become an empty title, so a null name shows blank rather than
                    // the word null. Long names are cut to one line with an ellipsis.
                    Text(
                        text = menu.menuName.toString()
                            .let { if (it == "null" || it == "NULL") "" else it },
                        color = Color.Black,
                        fontSize = 29.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    Spacer(modifier = Modifier.padding(vertical = 2.5.dp))
                    // The description follows the same null-to-empty rule as the title.
                    Text(
                        text = menu.description.toString()
                            .let { if (it == "null" || it == "NULL") "" else it },
                        fontSize = 18.sp,
                        color = Color(0xFF999999),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }
    }
}

/**
 * Draws a header whose background image fills the width. When a login state is present, the name
 * and ID number are overlaid in white; otherwise a not-logged-in notice takes the name's place.
 */
@Composable
fun TopUserInfo(
    navCtrl: NavController,
    model: GxybMainViewModel,
    activity: ComponentActivity
) {
    val coroutineScope = rememberCoroutineScope()
    var loginState = model.loginUserState.collectAsState()
    LaunchedEffect(Unit) {
    }
    // 顶部用户信息组件

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 16.dp)
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                // 点击无水波纹
                .composed {
                    // The handler is empty, so a tap on the header is consumed without a ripple
                    // and triggers nothing.
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { }
                }
        ) {
            // Creates four references: the background image anchors the name and the notice, and
            // the ID text anchors to the name.
            val (background, userName, userCode, notLogged) = createRefs()

            Image(
                painter = painterResource(id = R.mipmap.hz_main_bigpage_background_r),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(background, ConstrainTopStart),
                contentScale = ContentScale.Fit
            )

            // Any non-null login state shows the user block. A null userName or aac002 reaches the
            // formatters as the string "null".
            if (loginState.value != null) {
                // remember keyed on the reference keeps one constraint object per reference
                // instead of creating a new one on each recomposition. The name sits 24dp in from
                // the background's start and 10dp above its bottom.
                Text(
                    text = IdNumberFormatter.formatName(loginState.value?.userName.toString()),
                    modifier = Modifier.constrainAs(userName, remember(background) { ConstrainUserNameLine(background) }),
                    color = Color.White,
                    fontSize = 21.sp,
                )

                // The ID number starts 24dp after the name's end and shares its bottom edge, so
                // the two read as one line.
                Text(
                    text = IdNumberFormatter.formatIdNumber(loginState.value?.aac002.toString()),
                    modifier = Modifier.constrainAs(userCode, remember(userName) { ConstrainUserCodeLine(userName) }),
                    color = Color.White,
                    fontSize = 21.sp,
                )
            } else {
                // The notice uses the same offsets as the name line, so it appears where the name
                // would.
                Text(
                    text = "尚未登录",
                    color = Color.White,
                    fontSize = 21.sp,
                    modifier = Modifier.constrainAs(notLogged, remember(background) { ConstrainNotLoggedLine(background) })
                )
            }
        }
    }
}
