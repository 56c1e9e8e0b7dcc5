/*
 * Renders the home page: a header image with the logged-in user's name and ID text laid over it,
 * then two lists of menu cards, then a footer naming the chosen zone. On first composition, a
 * DisposableEffect copies the zone chosen in HZActivityViewModel into HomeViewModel. If the
 * model's cache exists, it also adds the result of fetchArea to that cache. The menus and tabMenus
 * flows are collected as state, so each new emission recomposes the card lists. A tap either calls
 * queryDzpzState on HZActivityViewModel, for the "医保码" entry, or goes to the
 * navigateToPelbevikMenu helper with the NavController.
 */
package hz.home

import androidx.activity.ComponentActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.beltadex.guigangyibao.R
import com.wy.gxyibaoapplication.compose_ui.page.dralatro.home.HomeViewModel
import com.wy.gxyibaoapplication.viewModel.HZActivityViewModel
import app.webview2.IconTitleMenuItem
import app.privobex.util.AppConfig
import app.privobex.util.IdNumberFormatter
import app.privobex.nav.MenuNavigator.navigateToPelbevikMenu as handleMenuClick
import repository.UserHelpRepository

/**
 * Callers must pass hzViewModel and hzActivity. The model defaults to a Hilt-provided
 * HomeViewModel from the nearest ViewModelStoreOwner.
 */
@Composable
fun HomeScreen(
    navCtrl: NavController,
    model: HomeViewModel = hiltViewModel(),
    hzViewModel: HZActivityViewModel,
    hzActivity: ComponentActivity
) {
    rememberCoroutineScope()
    // This scroll state is applied to the ConstraintLayout, so the whole page scrolls as one,
    // header included.
    val scrollState = rememberScrollState()
    // collectAsState with no initial value needs a StateFlow, so the flow's current value is shown
    // at once and each later value recomposes the first card list.
    val menus by model.menus.collectAsState()
    val tabMenus by model.tabMenus.collectAsState()

    // Keyed on Unit, so the block runs once when HomeScreen enters composition. A later change to
    // choosePelbeVik does not run it again.
    DisposableEffect(Unit) {
        val pelbeVik = hzViewModel.choosePelbeVik
        // This must be assigned before the fetch below, which reads baseUrl from model.pelbeVik
        // rather than the local value.
        model.pelbeVik = pelbeVik
        // With no zone chosen the areaId is the text "null".
        val areaId = pelbeVik?.areaId.toString()
        // The safe call skips the whole call, argument included, so fetchArea only runs when
        // cache is non-null.
        model.cache?.add(
            model.repository.fetchArea(
                model.pelbeVik?.baseUrl.toString(),
                areaId,
                UserHelpRepository(model),
            )
        )
        onDispose {
        }
    }

    ConstraintLayout(
        modifier = Modifier
            .verticalScroll(scrollState)
            .padding(horizontal = 0.dp)
    ) {
        // rememberSaveable keeps this text across recomposition and activity recreation, so it is
        // read from AppConfig only the first time. With no login user it holds the text "null".
        var userName by rememberSaveable { mutableStateOf(AppConfig.loginUser?.userName.toString()) }
        var aac002 by rememberSaveable { mutableStateOf(AppConfig.loginUser?.aac002.toString()) }
        // The four destructured references match the four constrainAs calls below.
        val (background, name, idNumber, content) = createRefs()
        // Coil loads bigBgUrl. The same drawable appears while loading, on error, and as the
        // fallback when the URL is null. FillBounds stretches the image to the fixed 135dp height
        // without keeping its aspect ratio.
        Image(
            painter = rememberAsyncImagePainter(
                model = ImageRequest.Builder(LocalContext.current).data(hzViewModel.choosePelbeVik?.bigBgUrl).crossfade(true).build(),
                placeholder = painterResource(R.mipmap.hz_main_bigpage_background_r),
                error = painterResource(R.mipmap.hz_main_bigpage_background_r),
                fallback = painterResource(R.mipmap.hz_main_bigpage_background_r),
                contentScale = ContentScale.FillBounds
            ),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(135.dp)
                .constrainAs(background) {
                    // The image is pinned to the top-left of the layout, and the name, ID and
                    // content are positioned relative to it.
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                },
            contentScale = ContentScale.FillBounds
        )
        Text(
            IdNumberFormatter.formatName(userName),
            modifier = Modifier.constrainAs(name) {
                // The name sits 13dp in from the image's left edge and 5dp above its bottom, so it
                // overlays the picture.
                start.linkTo(background.start, 13.dp)
                bottom.linkTo(background.bottom, 5.dp)
            },
            color = Color.White,
            fontSize = 21.sp,
        )
        Text(
            IdNumberFormatter.formatIdNumber(aac002),
            modifier = Modifier.constrainAs(idNumber) {
                // The ID text follows the name 7dp to its right and shares the name's bottom edge.
                start.linkTo(name.end, 7.dp)
                bottom.linkTo(name.bottom)
            },
            color = Color.White,
            fontSize = 21.sp,
        )
        Column(
            modifier = Modifier
                .padding(horizontal = 12.dp, vertical = 10.dp)
                .fillMaxWidth()
                .constrainAs(content) {
                    // The column starts right below the 135dp header.
                    top.linkTo(background.bottom)
                }, )
        {
            // One clickable card is built per menu item, in list order. indication = null means a
            // tap shows no ripple.
            menus.forEach { t ->
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // This is an exact text match. Only an item whose menuName is "医保码"
                            // calls queryDzpzState, and every other item navigates.
                            if (t.menuName == "医保码") {
                                val loginUser = AppConfig.loginUser
                                // With no login user or token, the toString calls pass the text
                                // "null" rather than null.
                                hzViewModel.queryDzpzState(
                                    loginUser?.drResult?.data?.accessToken.toString(),
                                    "0",
                                    AppConfig.loginUser?.aac002.toString(),
                                    hzActivity,
                                    null
                                )
                            } else {
                                // handleMenuClick is an import alias for
                                // MenuNavigator.navigateToPelbevikMenu.
                                handleMenuClick(t, navCtrl)
                            }
                        }
                        .padding(6.dp),
                    shape = RoundedCornerShape(10.dp),
                    backgroundColor = Color.White,
                    elevation = 10.dp
                ) {
                    IconTitleMenuItem(t)
                }
            }

            // A Spacer with only padding has zero content size, so this makes a 24dp vertical gap
            // (12dp above plus 12dp below).
            Spacer(modifier = Modifier.padding(vertical = 12.dp))
            Row(modifier = Modifier.fillMaxWidth()) {
                // A 6dp by 28dp coloured bar marks the section title.
                Spacer(
                    modifier = Modifier
                        .size(6.dp, 28.dp)
                        .background(Color(0xFF3B71E8))
                )
                // 6dp of horizontal padding on each side leaves a 12dp gap between the bar and the
                // title.
                Spacer(modifier = Modifier.padding(horizontal = 6.dp))
                Text(
                    "公共查询",
                    color = Color.Black,
                    fontSize = 29.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
            // Unlike the first list, every item here navigates, with no special case.
            tabMenus.forEach { t->
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            handleMenuClick(t, navCtrl)
                        }
                        .padding(6.dp),
                    shape = RoundedCornerShape(10.dp),
                    backgroundColor = Color.White,
                    elevation = 10.dp
                ) {
                    IconTitleMenuItem(t)
                }
            }
            // This gives a 40dp gap before the footer, and the spacer below gives 8dp between the
            // two footer lines.
            Spacer(modifier = Modifier.padding(vertical = 20.dp))
            // With no zone chosen, the elvis branch inserts null.toString(), so the sentence shows
            // the text "null".
            Text(
                "本服务由${hzViewModel.choosePelbeVik?.name ?: null.toString()}医疗保障局提供",
                color = Color(0xFF999999),
                fontSize = 14.sp
            )
            Spacer(modifier = Modifier.padding(vertical = 4.dp))
            Text(
                "示例软件集团提供技术支持",
                color = Color(0xFF999999),
                fontSize = 14.sp
            )
        }
    }
}
