/*
 * Builds the app's scrolling home screen in Compose. HomePage copies the area chosen in
 * HZActivityViewModel into HomeViewModel and hands off to HomeContent. HomeContent starts the area
 * and state queries, then lays out a ConstraintLayout with a remote background image, the masked
 * user details with a balance toggle, a card holding a row of menus, a rotating news line, and a
 * card with two menu grids that expand together. Screen data arrives as HomeViewModel StateFlows
 * collected into Compose state, and taps are turned into NavHostController routes, some through
 * helper handler objects.
 */
package app.home2

import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.with
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.State
import app.news.NoticeData
import com.wy.gxyibaoapplication.bean.MenuBean
import kotlin.jvm.internal.Ref
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.beltadex.guigangyibao.R
import com.wy.gxyibaoapplication.bean.HZUserYEBean
import com.wy.gxyibaoapplication.compose_ui.page.dralatro.home.HomeViewModel
import com.wy.gxyibaoapplication.viewModel.HZActivityViewModel
import app.webview2.ShowMenuGrid
import app.privobex.util.AppConfig
import app.privobex.util.AppUtils
import app.privobex.util.IdNumberFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun HomePage(
    navCtrl: NavHostController,
    scaffoldState: ScaffoldState,
    model: HomeViewModel = hiltViewModel(),
    hzViewModel: HZActivityViewModel,
    hzActivity: ComponentActivity
) {
    val scope = rememberCoroutineScope()
    LaunchedEffect(Unit) {
    }
    // Keyed on Unit, so model.pelbeVik is set once when HomePage enters composition; a later
    // change to hzViewModel.choosePelbeVik is not copied while the page stays composed.
    DisposableEffect(Unit) {
        model.pelbeVik = hzViewModel.choosePelbeVik
        onDispose {

        }

    }

    // The composable scope is passed down so click handlers deeper in the tree (logo tap, expand
    // arrow) launch their coroutines in a scope tied to this page's composition.
    HomeContent(navCtrl, scaffoldState, scope, model, hzViewModel, hzActivity)

}

@Composable
fun HomeContent(
    navCtrl: NavHostController,
    scaffoldState: ScaffoldState,
    scope: CoroutineScope,
    viewModel: HomeViewModel,
    hzViewModel: HZActivityViewModel,
    hzActivity: ComponentActivity
) {

    val scrollState = rememberScrollState(0)
    // collectAsState takes no initial value here, so these are StateFlows; reading .value further
    // down subscribes the layout, so a new list from the view model recomposes the menu row and
    // grids.
    val menuList = viewModel.menuList.collectAsState()
    val showMenuGroups =
        viewModel.showMenuGroups.collectAsState()
    val searchGroups = viewModel.searchGroups.collectAsState()
    // Runs once per entry into composition. Each argument is built with toString() on a nullable
    // chain, so a missing area or login field reaches the view model as the text "null" rather
    // than as null.
    DisposableEffect(Unit) {

        viewModel.fetchArea(
            areaId = hzViewModel.choosePelbeVik?.areaId.toString()
        )
        viewModel.queryDzpzState(
            psnNo = AppConfig.loginUser?.psnBasInfo?.psnData?.psnInfonDTO?.psnNo.toString(),
            idCard = AppConfig.loginUser?.aac002.toString(),
            mobile = AppConfig.loginUser?.account.toString()
        )

        onDispose {
        }
    }

    // The whole ConstraintLayout scrolls, and the same scrollState is driven by the expand arrow
    // to jump to the bottom.
    ConstraintLayout(modifier = Modifier.verticalScroll(scrollState)) {
        // Five references for the constraint links: the background image, the logo, the invisible
        // anchor, the card column and the user info column.
        val (background, logo, divider, cards, userInfo) = createRefs()
        // rememberSaveable reads AppConfig.loginUser only on first composition and keeps the value
        // across configuration changes, so a later change to the login user is not shown until
        // this state is recreated.
        val userName = rememberSaveable { mutableStateOf(AppConfig.loginUser?.userName.toString()) }
        val idCard = rememberSaveable { mutableStateOf(AppConfig.loginUser?.aac002.toString()) }
        val context = LocalContext.current
        // The request is rebuilt on each recomposition from the chosen area's homeBgUrl.
        // Placeholder, error and fallback below all use the same bundled drawable, so while
        // loading, on failure, or when the URL is null the page shows that drawable.
        val request = ImageRequest.Builder(context)
            .data(hzViewModel.choosePelbeVik?.homeBgUrl)
            .crossfade(true)
            .build()
        val backgroundPainter = rememberAsyncImagePainter(
            model = request,
            placeholder = painterResource(R.mipmap.hz_main_bigpage_background_r),
            error = painterResource(R.mipmap.hz_main_bigpage_background_r),
            fallback = painterResource(R.mipmap.hz_main_bigpage_background_r),
            contentScale = ContentScale.FillBounds
        )
        Image(
            painter = backgroundPainter,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(185.dp)
                .constrainAs(background) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                },
            contentScale = ContentScale.FillBounds
        )
        // Top is linked to the background top and bottom to the background bottom with a 30dp
        // margin, so the logo is centred vertically in the space above that margin, on the right
        // edge. The null indication removes the ripple on tap.
        Image(
            painter = painterResource(R.mipmap.hz_main_bigversion),
            contentDescription = null,
            modifier = Modifier
                .padding(0.dp)
                .size(40.dp, 74.dp)
                .constrainAs(logo) {
                    top.linkTo(background.top, 0.dp)
                    bottom.linkTo(background.bottom, 30.dp)
                    end.linkTo(parent.end)
                }
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // Tapping the logo opens the big-print page.
                    scope.launch {
                        BigPageOpenTask(navCtrl).run()
                    }
                },
            contentScale = ContentScale.Fit
        )
        // A near-zero spacer linked to both the top and bottom of the background, so it sits at
        // the vertical middle of the 185dp image and acts as an anchor for the columns below.
        Spacer(
            modifier = Modifier
                .size(0.1.dp)
                .padding(0.dp)
                .constrainAs(divider) {
                    top.linkTo(background.top)
                    bottom.linkTo(background.bottom)
                }
        )
        // Starts at the anchor, about 92.5dp down the 185dp background, so name, ID and balance
        // sit over the lower half of the image.
        Column(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .constrainAs(userInfo) {
                    start.linkTo(background.start)
                    top.linkTo(divider.top)
                }
        ) {
            Spacer(modifier = Modifier.padding(vertical = 2.dp))
            // The raw name and ID number stay in state; only the text on screen goes through
            // IdNumberFormatter's masking.
            Text(
                text = "姓名：" + IdNumberFormatter.maskName(userName.value),
                color = Color.White,
                fontSize = 14.sp
            )
            Spacer(modifier = Modifier.padding(vertical = 2.dp))
            Text(
                text = "身份证号：" + IdNumberFormatter.maskIdCard(idCard.value),
                color = Color.White,
                fontSize = 14.sp
            )
            Spacer(modifier = Modifier.padding(vertical = 2.dp))
            BalanceCard(viewModel)
        }
        // Placed 80dp below the anchor, so the cards begin at about 172.5dp and overlap the bottom
        // 12.5dp of the 185dp background.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .fillMaxHeight()
                .offset(0.dp, 0.dp)
                .constrainAs(cards) {
                    top.linkTo(divider.bottom, 80.dp)
                    start.linkTo(background.start)
                    end.linkTo(background.end)
                }
        ) {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(0.dp, 0.dp),
                shape = RoundedCornerShape(10.dp),
                elevation = 10.dp
            ) {
                // The menu state is wrapped in a Ref.ObjectRef holder, and the LazyListScope
                // extension returned by MenuRowContent is invoked on this row's scope to add its
                // items.
                LazyRow(
                    modifier = Modifier
                        .padding(12.dp, 7.dp)
                        .fillMaxWidth()
                        .defaultMinSize(minHeight = 60.dp),
                    horizontalArrangement = Arrangement.SpaceAround
                ) {
                    // Each used menu is a round icon that opens it.
                    MenuRowContent(Ref.ObjectRef<State<List<MenuBean>>>().also { it.element = menuList }, hzViewModel, hzActivity, navCtrl).invoke(this)
                }
            }
            // The news ticker sits between the menu card and the service card.
            NewsSection(navCtrl, viewModel, scaffoldState, hzViewModel)
            // 服务专区
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(0.dp, 0.dp)
                    .background(Color.White),
                shape = RoundedCornerShape(10.dp),
                elevation = 5.dp
            ) {
                Column {
                    // One flag drives both grids and the arrow, and rememberSaveable keeps the
                    // expanded state across configuration changes.
                    var isExpanded by rememberSaveable { mutableStateOf(false) }
                    Row(
                        modifier = Modifier.padding(start = 10.5.dp, top = 11.5.dp, end = 12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(R.mipmap.hz_main_tip_1),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp, 16.dp)
                        )
                        Spacer(modifier = Modifier.padding(horizontal = 5.dp))
                        Text(
                            text = "移动医保服务",
                            modifier = Modifier.weight(1f),
                            color = Color(0xFF333333),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold
                        )
                        Text(
                            text = "分类服务",
                            modifier = Modifier.clickable {
                                navCtrl.navigate("more_search")
                            },
                            color = Color(0xFF3B71E8),
                            fontSize = 14.sp
                        )
                    }
                    Spacer(modifier = Modifier.padding(vertical = 10.dp))
                    Text(
                        text = "我要查",
                        modifier = Modifier.padding(horizontal = 10.dp),
                        color = Color(0xFF333333),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(modifier = Modifier.padding(vertical = 10.dp))
                    // Null entries are dropped from every group before the grid sees them. Taps in
                    // this grid go through MenuBeanHandler, while the second grid uses
                    // MenuSelectHandler, so the two grids route the same kind of value
                    // differently.
                    ShowMenuGrid(
                        showMenuGroups.value.map { it.filterNotNull() },
                        Modifier
                            .fillMaxWidth()
                            .padding(start = 0.dp, end = 0.dp),
                        isExpanded
                    ) { route ->
                        MenuBeanHandler(navCtrl)(route)
                    }
                    Spacer(modifier = Modifier.padding(vertical = 10.dp))
                    Text(
                        text = "我要办",
                        modifier = Modifier.padding(horizontal = 10.dp),
                        color = Color(0xFF333333),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // Shares isExpanded with the grid above, so one arrow opens or collapses both
                    // together.
                    ShowMenuGrid(
                        searchGroups.value.map { it.filterNotNull() },
                        Modifier
                            .fillMaxWidth()
                            .padding(start = 0.dp, end = 0.dp),
                        isExpanded
                    ) { route ->
                        MenuSelectHandler(navCtrl)(route)
                    }
                    Row(modifier = Modifier.fillMaxWidth()) {
                        // Animates between 0 and 180 degrees, so the down arrow turns to point up
                        // while the grids are expanded.
                        val rotation by animateFloatAsState(if (isExpanded) 180f else 0f)
                        Spacer(modifier = Modifier.weight(1f))
                        Image(
                            painter = painterResource(R.mipmap.hz_main_down_arrow),
                            contentDescription = null,
                            modifier = Modifier
                                .graphicsLayer(rotationZ = rotation)
                                .padding(5.dp)
                                .size(24.dp, 24.dp)
                                .clickable {
                                    // Toggles both grids and then scrolls the page to
                                    // scrollState.maxValue as read when the coroutine runs, to
                                    // bring the grids' end into view.
                                    isExpanded = !isExpanded
                                    scope.launch {
                                        scrollState.animateScrollTo(scrollState.maxValue)
                                    }
                                },
                            contentScale = ContentScale.Inside
                        )
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
            }
            // padding(12.dp) on a Spacer pads every side, so it reserves about 24dp of empty space
            // below the last card.
            Spacer(modifier = Modifier.padding(12.dp))
        }
    }

}

@OptIn(ExperimentalAnimationApi::class)
@Composable
fun NewsSection(
    navCtrl: NavHostController,
    viewModel: HomeViewModel,
    scaffoldState: ScaffoldState,
    hzViewModel: HZActivityViewModel
) {
    // Plain remember, so the ticker index restarts at 0 after a configuration change.
    var currentPage by remember {
        mutableStateOf(0)
    }
    val newsList = viewModel.filterList.collectAsState()
    val newsListState = viewModel.selectedItem.collectAsState()
    // Not Compose state: the coroutine below and onDispose capture the same local variable, so
    // setting it false in onDispose ends the loop after its current three-second delay.
    var isLoading = remember {
        true
    }

    val scope = rememberCoroutineScope()
    // Asks the view model for notice data for the chosen area's deptId, sent as "null" when no
    // area is chosen, and starts the ticker in the page's composable scope.
    DisposableEffect(Unit) {
        viewModel.queryType(hzViewModel.choosePelbeVik?.deptId.toString())
        // 轮播新闻，离开页面时停止
        scope.launch(Dispatchers.Default) {
            // Every 3000ms the index moves forward if there is any news; an empty list leaves both
            // the index and the selected item unchanged.
            while (isLoading) {
                delay(3000)
                val news = newsList.value
                if (news.isNotEmpty()) {
                    // The modulo wraps and also absorbs a shrinking list: with 3 items, index 2
                    // becomes (2+1)%3 = 0; if the list drops from 5 to 2 items while the index is
                    // 4, (4+1)%2 = 1.
                    currentPage = (currentPage + 1) % news.size
                    // Writing selectedItem is what changes newsListState, and that drives the slide
                    // animation in AnimatedContent below.
                    viewModel.selectedItem.value = news[currentPage]
                }
            }
        }
        onDispose {
            isLoading = false
        }
    }
    Row(
        modifier = Modifier
            .padding(12.dp, 7.dp)
            .fillMaxWidth()
    ) {
        Image(
            painter = painterResource(id = R.mipmap.hz_main_news),
            contentDescription = null,
            modifier = Modifier.size(42.dp, 42.dp),
            contentScale = ContentScale.Inside
        )
        Spacer(modifier = Modifier.padding(horizontal = 6.dp))
        // Keyed on the selected notice: a new one slides up into view from below while the old one
        // slides out through the top, and any height difference is animated with a default tween.
        AnimatedContent(
            targetState = newsListState.value,
            modifier = Modifier.weight(1f),
            transitionSpec = {
                slideInVertically { it } with slideOutVertically { -it } using
                        SizeTransform(sizeAnimationSpec = { _, _ -> tween() })
            }
        ) { notice ->
            Column(
                modifier = Modifier.clickable {
                    // The tapped notice opens in html_view; blank content opens nothing.
                    OpenWebViewAction(Ref.ObjectRef<State<NoticeData?>>().also { it.element = newsListState }, navCtrl)()
                }
            ) {
                Text(
                    text = notice.title.toString(),
                    color = Color.Black,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Spacer(modifier = Modifier.padding(vertical = 4.dp))
                // A blank createTime shows an empty line instead of a label with no date;
                // otherwise the timestamp is formatted by AppUtils.
                Text(
                    text = if (notice.createTime.toString().isBlank()) ""
                    else "发布时间:" + AppUtils.formatTimestamp(notice.createTime),
                    color = Color(0xFF999999),
                    fontSize = 12.sp,
                    textAlign = TextAlign.Start
                )
            }
        }
        Spacer(modifier = Modifier.padding(horizontal = 0.dp))
        // The arrow at the end of the ticker opens the full notice list at the MORE_NOTIFICATION
        // route.
        Icon(
            imageVector = Icons.Filled.KeyboardArrowRight,
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .clickable {
                    navCtrl.navigate("MORE_NOTIFICATION")
                },
            tint = Color.Black
        )
    }

}

/**
 * Shows the personal account balance behind a hide/show toggle. While hidden it shows four
 * asterisks. Once shown, userYe's current value is cast to HZUserYEBean and its yeData balance is
 * printed, which reads "null" when yeData is null. The expanded flag uses plain remember, so the
 * balance is hidden again after a configuration change.
 */
@Composable
fun BalanceCard(viewModel: HomeViewModel) {
    Row(
        modifier = Modifier
            .background(Color.Black.copy(alpha = 0f))
            .padding(horizontal = 0.dp)
    ) {
        var expanded by remember { mutableStateOf(false) }
        val type = viewModel.userYe.collectAsState()
        Text(
            text = "医保个人账号余额(元)",
            modifier = Modifier.weight(2f),
            color = Color.White,
            fontSize = 12.sp,
            textAlign = TextAlign.Start
        )
        // Weights 2 to 1 give the label two thirds of the row and the value one third, with the
        // icon sized on its own.
        Text(
            text = if (expanded) (type.value as HZUserYEBean).yeData?.balance.toString() else "****",
            modifier = Modifier
                .wrapContentWidth()
                .weight(1f),
            color = Color.White,
            fontSize = 12.sp
        )
        // toggleable flips expanded on each tap, and the painter follows the same flag, so the
        // open and closed icons stay in step with whether the balance is shown.
        Image(
            painter = painterResource(
                if (expanded) R.mipmap.hz_main_ye_select_open
                else R.mipmap.hz_main_ye_select_close_s
            ),
            contentDescription = null,
            modifier = Modifier
                .padding(5.dp)
                .toggleable(
                    value = expanded,
                    enabled = true,
                    role = null,
                    onValueChange = { expanded = it }
                )
                .size(21.dp)
        )
    }

}
