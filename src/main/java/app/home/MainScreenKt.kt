/*
 * Builds the home tab in Jetpack Compose from two view models: GxybMainViewModel supplies the area
 * list, menus, search results, refresh flag and saved scroll offset, while HomeViewModel supplies
 * the balance, news, carousel messages and unread count. MainScreen starts the data loads once on
 * entry, then lays the sections out from top to bottom, and each section collects only the flows
 * it draws. A search overlay covers the page while its saveable flag is set, and the back key
 * closes it before doing anything else. The scroll offset is written to intState3 when the screen
 * leaves composition and read back on the next entry, so those two steps must stay paired.
 */
package app.home

import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Icon
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.beltadex.guigangyibao.R
import com.beltadex.lib_common.bean.EventBusPostData
import com.beltadex.lib_common.util.EventBusEnum
import com.wy.gxyibaoapplication.bean.AreaCityBean
import com.wy.gxyibaoapplication.bean.MenuBean
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.bottomView.home.HomeViewModel
import app.privobex.util.AppConfig
import kotlinx.coroutines.delay
import androidx.compose.runtime.State
import app.privobex.nav.MenuNavigator
import com.wy.gxyibaoapplication.bean.NewsBean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * This is the home screen: search bar, balance and news, shortcuts, menu tabs, messages, banner and info
 * cards in one scrolling column, with a pull-to-refresh wrapper and a full-screen search overlay.
 */
@Composable
fun MainScreen(
    navCtrl: NavController,
    scaffoldState: ScaffoldState,
    mainVM: GxybMainViewModel,
    mainActivity: ComponentActivity,
    homeVM: HomeViewModel = hiltViewModel()
) {
    // The LaunchedEffect inside the scrolling column reads this value back on entry. The onDispose
    // below is the only place in this file that writes it, so on the first entry it holds whatever
    // starting value the view model gives it.
    val scrollPosition = mainVM.intState3.collectAsState()
    val scrollState = rememberScrollState()
    val scope = rememberCoroutineScope()
    // Runs once per entry into composition. The collector built from both view models suspends in
    // this effect's coroutine and is cancelled when the screen leaves.
    LaunchedEffect(Unit) { HomeLoginCollector(mainVM, homeVM).invokeSuspend() }
    // Keyed on Unit, so the start-up loads run once each time the screen enters composition, not
    // on every recomposition. initialLoad always runs; everything else waits for a logged-in user.
    DisposableEffect(Unit) {
        homeVM.launchIO(false) { homeVM.initialLoad() }
        AppConfig.loginUser?.let {
            // The request is sent only when account, aac002 and userName are all non-blank. For
            // example, a user with an empty userName skips it, while the news fetch and the
            // refresh below still run.
            if (!it.account.isNullOrBlank() && !AppConfig.loginUser?.aac002.isNullOrBlank() && !AppConfig.loginUser?.userName.isNullOrBlank()) {
                mainVM.launchRequest(
                    AppConfig.loginUser?.account,
                    AppConfig.loginUser?.aac002,
                    AppConfig.loginUser?.userName,
                    next = true
                )
            }
            homeVM.fetchNewslist()
            // refresh and then the balance load run in order inside the composition's coroutine
            // scope, which is cancelled when the screen leaves composition.
            scope.launch {
                mainVM.refresh()
                homeVM.loadHomeBalance(AppConfig.loginUser?.aac002)
            }
        }
        // The offset is saved in pixels, exactly as scrollState held it at the moment of leaving,
        // and is restored by scrollTo with the same unit.
        onDispose {
            // Remember how far the page was scrolled
            mainVM.intState3.value = scrollState.value
        }
    }
    // Both values use rememberSaveable, so whether the overlay is open and what was typed survive
    // configuration changes such as rotation.
    val isExpandedSearch = rememberSaveable { mutableStateOf(false) }
    val searchText = rememberSaveable { mutableStateOf("") }
    Box {
        // The spinner follows mainVM.isRefreshing. A 40 dp pull calls the same refresh and balance
        // load as the start-up effect, but without the login checks, so aac002 is passed as null
        // when no user is logged in.
        SwipeRefresh(
            state = rememberSwipeRefreshState(mainVM.isRefreshing.collectAsState().value),
            onRefresh = {
                mainVM.refresh()
                homeVM.loadHomeBalance(AppConfig.loginUser?.aac002)
            },
            refreshTriggerDistance = 40.dp
        ) {
            Column(Modifier.fillMaxSize()) {
                // The search bar sits above the scrolling column, so it stays fixed while the
                // content scrolls. Its callback is the only thing that opens the overlay.
                TopSearchBar(navCtrl, mainVM, homeVM) { isExpandedSearch.value = it }
                Column(
                    Modifier
                        .fillMaxSize()
                        .verticalScroll(scrollState)
                ) {
                    // Restores the offset saved by onDispose. Because it is keyed on Unit, it runs
                    // once per entry, so later scrolling is never pulled back.
                    LaunchedEffect(Unit) {
                        scope.launch { scrollState.scrollTo(scrollPosition.value) }
                    }
                    ContentScaffold(navCtrl, mainVM, mainActivity, homeVM)
                    HomeShortcutRow(navCtrl, mainActivity)
                    Spacer(Modifier.padding(vertical = 6.dp))
                    // HomeScreen receives the selected tab index and two menu flows as State
                    // objects. Selecting a tab emits the new index into intState1 from a
                    // coroutine, because emit is a suspend call; every collector of intState1 then
                    // sees the change.
                    HomeScreen(mainVM.intState1.collectAsState(), mainVM.menuState1.collectAsState(), mainVM.menuState2.collectAsState(), { index ->
                        scope.launch { mainVM.intState1.emit(index) }
                    }, navCtrl)
                    // MenuListContent returns a composable function that is called at once with no
                    // arguments, so its content is placed here, in the column's order.
                    MenuListContent(mainVM.menuState5.collectAsState(), navCtrl)()
                    Spacer(Modifier.padding(vertical = 6.dp))
                    MessageList(navCtrl, homeVM)
                    Spacer(Modifier.padding(vertical = 6.dp))
                    Banner(navCtrl, mainVM)
                    Spacer(Modifier.padding(vertical = 6.dp))
                    InfoRow(navCtrl, mainVM)
                    Spacer(Modifier.padding(vertical = 12.dp))
                }
            }
        }
    }
    // Declared after the Box, so it is drawn above the page when open. The full-screen dimmed
    // column takes the taps that would otherwise reach the page beneath.
    if (isExpandedSearch.value) {
        val searchResults = mainVM.searchResultState.collectAsState()
        Column(
            Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.5f))
                .composed {
                    // A tap anywhere on the dimmed backdrop closes the overlay. composed gives
                    // each use its own remembered interaction source, and indication null removes
                    // the ripple.
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { isExpandedSearch.value = false }
                }
                .padding(horizontal = 24.dp)
        ) {
            Spacer(Modifier.padding(vertical = 35.dp))
            // Clearing the text leaves the shown results in place; only a search replaces them. A
            // keyword that is literally null or NULL is sent to searchCityMenu as an empty string.
            SearchField(
                text = searchText.value,
                onValueChange = { searchText.value = it },
                onHint = { searchText.value = "" },
                onSearch = {
                    val keyword = searchText.value
                    mainVM.searchCityMenu(if (keyword == "null" || keyword == "NULL") "" else keyword)
                }
            )
            Spacer(Modifier.padding(vertical = 5.dp))
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 0.dp, vertical = 0.dp),
                shape = RoundedCornerShape(0.dp),
                backgroundColor = Color(0xFFFFFFFF),
                elevation = 0.dp
            ) {
                // A null result leaves the card empty, while an empty list shows the not-found
                // message instead of rows.
                val results = searchResults.value
                if (results != null) {
                    // The list grows with its rows up to 300 dp, then scrolls inside the card with
                    // its own scroll state, separate from the page's.
                    Column(
                        Modifier
                            .padding(start = 12.dp, top = 0.dp, end = 12.dp)
                            .composed {
                                // Swallow clicks so the overlay stays open
                                clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) { }
                            }
                            .heightIn(max = 300.dp)
                            .verticalScroll(rememberScrollState())
                    ) {
                        if (results.size > 0) {
                            for (bean in results) {
                                Spacer(Modifier.padding(vertical = 8.dp))
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    // A menu name that is the text null or NULL is shown blank,
                                    // but that row's open button still works.
                                    var menuName = bean.menuName
                                    if (menuName == "null" || menuName == "NULL") {
                                        menuName = ""
                                    }
                                    Text(text = menuName, color = Color.Black, fontSize = 16.sp)
                                    Spacer(Modifier.weight(1f))
                                    Text(
                                        text = "打开",
                                        modifier = Modifier
                                            .clickable {
                                                // The overlay is closed before navigating, so the
                                                // page rather than the overlay shows when the user
                                                // comes back.
                                                isExpandedSearch.value = false
                                                MenuNavigator.navigateToMenu(bean, navCtrl)
                                            }
                                            .background(Color(0xFF2F79F8), RoundedCornerShape(22.dp))
                                            .padding(horizontal = 12.dp, vertical = 6.dp),
                                        color = Color.White,
                                        fontSize = 14.sp
                                    )
                                }
                            }
                        } else {
                            // Weighted spacers on both sides center the not-found text across the
                            // card's full width.
                            Spacer(Modifier.padding(vertical = 8.dp))
                            Row(
                                Modifier.fillMaxWidth(),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Spacer(Modifier.weight(1f))
                                Text(text = "未搜索到相关服务", color = Color.Gray, fontSize = 16.sp)
                                Spacer(Modifier.weight(1f))
                            }
                        }
                    }
                }
            }
        }
    }
    // Back first closes an open search overlay. Only when the overlay is already closed does it
    // post EXIT_APP, with an empty string payload, on the default EventBus, leaving the exit to
    // whatever subscribes to that event.
    BackHandler {
        if (isExpandedSearch.value) {
            isExpandedSearch.value = false
        } else {
            EventBus.getDefault().post(EventBusPostData(EventBusEnum.EXIT_APP, ""))
        }
    }
}

/**
 * Draws the top bar: the area picker on the left, a title taking the middle, and the search and
 * notification icons on the right. The area dropdown is declared after the Row and opens 15 dp
 * below its anchor, using the full width.
 */
@Composable
fun TopSearchBar(
    navCtrl: NavController,
    mainVM: GxybMainViewModel,
    homeVM: HomeViewModel,
    onExpandedSearch: (Boolean) -> Unit
) {
    // The chosen area's name is shown at the start of the bar.
    val selectedArea = mainVM.selectedCityState.collectAsState()
    // The area list fills the dropdown; while it is null, the menu opens with nothing in it.
    val areaList = mainVM.cityListState.collectAsState()
    val expanded = remember { mutableStateOf(false) }
    Row(
        modifier = Modifier
            .background(Color.White)
            .padding(horizontal = 12.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The chosen area, at least 40 dp wide to offset the icons on the right; a tap opens the
        // area menu.
        Text(
            text = selectedArea.value?.areaName ?: "",
            modifier = Modifier.widthIn(min = 40.dp).clickable { expanded.value = true },
            color = Color.Black,
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
        // weight 1f gives the title all the leftover width, and centering the text within it keeps
        // the title between the area name and the icons.
        Text(
            text = "贵港智慧医保",
            modifier = Modifier.weight(1f),
            color = Color.Black,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        // Only opens the overlay through the callback; MainScreen handles closing it, never this
        // bar.
        Icon(
            painter = painterResource(R.mipmap.icon_main_top_search),
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
                .clickable { onExpandedSearch(true) }
        )
        Spacer(Modifier.padding(horizontal = 5.dp))
        // count drives the unread dot. A null count, or any value of 0 or less, shows no dot; for
        // example, 3 shows it and 0 hides it.
        val count = homeVM.count.collectAsState()
        Row {
            Icon(
                painter = painterResource(R.mipmap.icon_main_top_notification),
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .composed {
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { navCtrl.navigate("gxyb_notice_center") }
                    }
            )
            val unread = count.value
            // The 8 dp red dot is placed after the icon inside the Row, so it sits to the icon's
            // right rather than on top of it.
            if (unread != null && unread > 0) {
                Box(
                    Modifier
                        .size(8.dp, 8.dp)
                        .shadow(3.dp, CircleShape)
                        .clip(CircleShape)
                        .background(Color.Red, CircleShape)
                )
            }
        }
    }
    // The menu shows only while expanded is true. Picking an area fills that area's menus and
    // closes the menu.
    DropdownMenu(
        expanded = expanded.value,
        onDismissRequest = { expanded.value = false },
        modifier = Modifier.fillMaxWidth(),
        offset = DpOffset(0.dp, 15.dp)
    ) {
        // FlowRow wraps the area chips onto new lines as needed, with 20 dp between chips along
        // both axes.
        FlowRow(
            modifier = Modifier.padding(horizontal = 24.dp),
            mainAxisSpacing = 20.dp,
            crossAxisSpacing = 20.dp
        ) {
            areaList.value?.forEach { area ->
                AreaCityItem(area) {
                    // changeCity receives the tapped area's position in the list. indexOf compares
                    // with equals, so if two areas are equal, the first one's index is passed for
                    // both.
                    mainVM.changeCity(areaList.value!!.indexOf(area))
                    expanded.value = false
                }
            }
        }
    }
}

/**
 * Draws one area as a chip with a light blue rounded background. clickable comes before background
 * and padding, so the whole chip, padding included, responds to a tap.
 */
@Composable
fun AreaCityItem(bean: AreaCityBean, onClick: () -> Unit) {
    Text(
        text = bean.areaName.toString(), modifier = Modifier
            .clickable { onClick() }
            .background(Color(0xFFE5EFFF), RoundedCornerShape(7.dp))
            .padding(horizontal = 10.dp, vertical = 10.dp),
        color = Color(0xFF2F79F8),
        fontSize = 14.sp
    )
}

@Composable
fun Banner(navCtrl: NavController, model: GxybMainViewModel) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 0.dp),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = Color(0xFFFFFFFF),
        elevation = 3.dp
    ) {
    }
}

/**
 * Shows HomeViewModel's carousel messages in a horizontal pager, with a dot indicator at the
 * bottom center, and turns one page every 3 seconds. Nothing is drawn while the list is null, but
 * the timer keeps running and skips its turns while the list is null or empty.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun MessageList(navCtrl: NavController, homeVM: HomeViewModel) {
    val messages = homeVM.carousels.collectAsState()
    // isFirst makes the loop's first pass only wait, so the first automatic page turn happens 3
    // seconds after entry rather than at once.
    var isFirst = remember { true }
    val scope = rememberCoroutineScope()
    val pagerState = rememberPagerState()
    DisposableEffect(Unit) {
        // Page through the messages automatically
        val job = scope.launch {
            // The loop never ends by itself; only the job cancel in onDispose stops it when the
            // pager leaves composition.
            while (true) {
                if (isFirst) {
                    isFirst = false
                } else {
                    val size = messages.value?.size ?: 0
                    if (size > 0) {
                        // Wraps to the first page after the last: with 3 messages and page 2
                        // current, (2 + 1) % 3 gives page 0. size is read from the latest list on
                        // every pass.
                        pagerState.animateScrollToPage((pagerState.currentPage + 1) % size)
                    }
                }
                delay(3000)
            }
        }
        onDispose { job.cancel() }
    }
    val list = messages.value
    if (list != null) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
            contentAlignment = Alignment.BottomCenter
        ) {
            // Each page's content comes from CarouselPageContent, which returns a function that is
            // called with the pager scope and the page index.
            HorizontalPager(count = list.size, state = pagerState) {
                CarouselPageContent(list, navCtrl)(this, it)
            }
            HorizontalPagerIndicator(
                pagerState = pagerState,
                modifier = Modifier.padding(6.dp)
            )
        }
    }
}

/**
 * Shows the current headline from homeVM.newsItem next to a news image, and every 3 seconds
 * replaces it with the next entry of homeVM.news, sliding the new title up as the old one leaves.
 * The arrow opens the headline held in the current-news State.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun NewsTicker(navCtrl: NavController, homeVM: HomeViewModel) {
    // newsIndex is only a local counter. What is shown is newsItem, which the loop writes, so any
    // other reader of newsItem follows the ticker too.
    val newsIndex = remember { mutableStateOf(0) }
    val newsList = homeVM.news.collectAsState()
    val currentNews = homeVM.newsItem.collectAsState()
    var isFirst = remember { true }
    val scope = rememberCoroutineScope()
    DisposableEffect(Unit) {
        // Rotate through the news headlines
        val job = scope.launch {
            while (true) {
                if (isFirst) {
                    isFirst = false
                } else {
                    val list = newsList.value
                    if (!list.isNullOrEmpty()) {
                        // Advances with wrap-around: with 4 headlines and index 3, (3 + 1) % 4
                        // gives 0. The counter starts at 0, so the first turn shows entry 1 of a
                        // longer list, and a one-item list stays on entry 0.
                        newsIndex.value = (newsIndex.value + 1) % list.size
                        homeVM.newsItem.value = list[newsIndex.value]
                    }
                }
                delay(3000)
            }
        }
        onDispose { job.cancel() }
    }

    Row(
        modifier = Modifier
            .padding(horizontal = 12.dp, vertical = 7.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.mipmap.hz_main_news),
            contentDescription = null,
            modifier = Modifier.size(42.dp, 42.dp),
            contentScale = ContentScale.Fit
        )
        Spacer(modifier = Modifier.padding(horizontal = 6.dp))
        // AnimatedContent animates whenever newsItem holds a different value. The new title enters
        // from one full height below while the old one leaves one full height upward; a null item
        // shows an empty title.
        AnimatedContent(
            targetState = currentNews.value,
            modifier = Modifier.weight(1f),
            transitionSpec = {
                slideInVertically(initialOffsetY = { it }) with slideOutVertically(targetOffsetY = { -it })
            }
        ) { news ->
            Text(
                text = news?.title ?: "",
                fontSize = 14.sp
            )
        }
        Spacer(modifier = Modifier.padding(horizontal = 0.dp))
        // This Spacer adds no width, so the arrow sits directly after the animated title.
        Icon(
            imageVector = Icons.Filled.KeyboardArrowRight,
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .composed {
                    // The State itself, not its current value, is passed inside a Ref holder along
                    // with navCtrl, and the action returned by NewsDetailOpenAction is called at
                    // once on each tap.
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { NewsDetailOpenAction(Ref.ObjectRef<State<NewsBean?>>().apply { element = currentNews }, navCtrl)() }
                },
            tint = Color.Black
        )
    }
}

/**
 * A 48 dp image above a bold blue label, both centered and forming one tap target with no ripple.
 * onClick defaults to doing nothing, and the image is cropped to fill its square.
 */
@Composable
fun IconLabelButton(
    painter: Painter,
    label: String,
    onClick: () -> Unit = {}
) {
    Column(
        modifier = Modifier
            .padding(0.dp)
            .composed {
                // clickable with a remembered interaction source must run in composition, which
                // composed provides inside a modifier chain.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onClick() }
            },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .padding(0.dp)
                .size(48.dp, 48.dp),
            contentScale = ContentScale.Crop
        )
        Spacer(Modifier.padding(vertical = 3.dp))
        Text(
            text = label,
            color = Color(0xFF3B71E8),
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * Wraps the balance row and the news ticker in one white surface with a 3 dp shadow, where only
 * the bottom two corners are rounded by 10 dp, so the pair reads as the top block of the page.
 */
@Composable
fun ContentScaffold(
    navCtrl: NavController,
    mainVM: GxybMainViewModel,
    mainActivity: ComponentActivity,
    homeVM: HomeViewModel
) {
    val scope = rememberCoroutineScope()
    val userInfo = mainVM.loginUserState.collectAsState()
    LaunchedEffect(Unit) {
    }
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 0.dp)
            .background(Color.White),
        shape = RoundedCornerShape(0.dp, 0.dp, 10.dp, 10.dp),
        elevation = 3.dp
    ) {
        Column {
            AccountBalance(homeVM)
            NewsTicker(navCtrl, homeVM)
        }
    }
}

/**
 * Shows the personal account balance label and the amount, masked as **** until the eye toggle is
 * switched on.
 */
@Composable
fun AccountBalance(
    homeVM: HomeViewModel
) {
    Row(
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // yeFlag is plain remember state, not saveable, so the amount is masked again whenever
        // this row leaves and re-enters composition.
        val yeFlag = remember { mutableStateOf(false) }
        val yeData = homeVM.balanceResponse.collectAsState()
        Text(
            text = "医保个人账户余额（元）",
            modifier = Modifier.weight(2f),
            color = Color(0xFF999999),
            fontSize = 14.sp,
            textAlign = TextAlign.Start
        )
        var balance: String
        if (yeFlag.value) {
            // Kotlin's toString on null gives the text null, so a missing response, data or
            // balance falls back to ****; a balance of 12.5 shows as 12.5.
            balance = yeData.value?.data?.balance.toString()
            if (balance == "null" || balance == "NULL") {
                balance = "****"
            }
        } else {
            balance = "****"
        }
        Text(
            text = balance,
            color = Color(0xFF333333),
            fontSize = 14.sp
        )
        Spacer(Modifier.padding(horizontal = 5.dp))
        // The image and the toggle share yeFlag: a tap flips it, which swaps the open and closed
        // images and unmasks or masks the amount. padding comes before toggleable, so only the 17
        // dp icon itself takes the tap.
        Image(
            painter = painterResource(
                if (yeFlag.value) R.mipmap.home_userye_select_open else R.mipmap.home_userye_select_close
            ),
            contentDescription = null,
            modifier = Modifier
                .padding(5.dp)
                .toggleable(value = yeFlag.value, enabled = true, role = null) { yeFlag.value = it }
                .size(17.dp)
        )
    }
}

/**
 * Draws one menu group as a full-width card. Positions 0 to 3 each get their own translucent tint,
 * and any later position is plain white. A null bean draws nothing, so its slot takes no space.
 */
@Composable
fun MenuTab(
    bean: MenuBean?,
    index: Int,
    onClick: () -> Unit = {}
) {
    if (bean != null) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = 0.dp)
                .composed {
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onClick() }
                },
            shape = RoundedCornerShape(5.dp),
            backgroundColor = when (index) {
                0 -> Color(0xFF3B71E8).copy(alpha = 0.2f)
                1 -> Color(0xFFFFE2E2).copy(alpha = 0.45f)
                2 -> Color(0xFF61DFC4).copy(alpha = 0.2f)
                3 -> Color(0xFFFFF4CF).copy(alpha = 0.5f)
                else -> Color(0xFFFFFFFF)
            },
            elevation = 0.dp
        ) {
            Text(text = bean.menuName, fontSize = 14.sp)
        }
    }
}

/**
 * The same card as MenuTab but always white with square corners; a null bean draws nothing.
 */
@Composable
fun MenuTitle(
    bean: MenuBean?,
    index: Int,
    onClick: () -> Unit = {}
) {
    if (bean != null) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = 0.dp)
                .composed {
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onClick() }
                },
            shape = RoundedCornerShape(0.dp),
            backgroundColor = Color(0xFFFFFFFF),
            elevation = 0.dp
        ) {
            Text(text = bean.menuName, fontSize = 14.sp)
        }
    }
}

/**
 * Lists the menuState7 groups as tappable tinted tabs, followed by the menuState4 entries as plain
 * white titles, all inside one rounded card. Tapping a tab passes its position to onTabSelected;
 * titles get the empty default click.
 */
@Composable
fun StatsRow(navCtrl: NavController, model: GxybMainViewModel, onTabSelected: (Int) -> Unit) {
    val menuGroups = model.menuState7.collectAsState()
    val menuItems = model.menuState4.collectAsState()
    val selectedTabIndex = model.intState1.collectAsState()
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 0.dp),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = Color(0xFFFFFFFF),
        elevation = 3.dp
    ) {
        Column {
            // A tab's tint depends on its position in the list, not on the bean, so reordering the
            // groups changes their colors.
            menuGroups.value?.forEachIndexed { index, bean ->
                MenuTab(bean, index) { onTabSelected(index) }
            }
            menuItems.value?.forEachIndexed { index, bean ->
                MenuTitle(bean, index)
            }
        }
    }
}

@Composable
fun InfoRow(navCtrl: NavController, model: GxybMainViewModel) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 0.dp),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = Color(0xFFFFFFFF),
        elevation = 3.dp
    ) {
    }
}

/**
 * A single-line search input drawn around BasicTextField's inner field. A hint shows while the
 * text is empty and a clear icon while it is not, and both the keyboard's search key and the
 * search icon call onSearch.
 */
@Composable
fun SearchField(
    text: String,
    onValueChange: (String) -> Unit,
    onHint: () -> Unit,
    onSearch: () -> Unit
) {
    BasicTextField(
        value = text,
        onValueChange = { onValueChange(it) },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { onSearch() }),
        singleLine = true,
        decorationBox = { innerTextField ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(45.dp)
                    .border(0.5.dp, Color.White, RoundedCornerShape(8.dp))
                    .clip(RoundedCornerShape(8.dp))
                    .background(Color.White),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(Modifier.padding(horizontal = 6.dp))
                Box(
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .weight(1f)
                        .fillMaxHeight(),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // The hint and the inner field share one Box aligned to the start, so the hint
                    // appears where typed text will go; it is never part of the value passed to
                    // onValueChange.
                    if (text == "") {
                        Text(
                            text = "请输入关键字搜索",
                            color = Color(0xFF999999),
                            fontSize = 14.sp
                        )
                    }
                    innerTextField()
                }
                Row(
                    modifier = Modifier.fillMaxHeight(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The clear icon calls onHint, which MainScreen uses to empty the text. That
                    // removes this icon and brings the hint back on the next composition.
                    if (text.isNotEmpty()) {
                        Icon(
                            imageVector = Icons.Filled.Clear,
                            contentDescription = null,
                            modifier = Modifier.clickable { onHint() },
                            tint = Color.Black
                        )
                    }
                    Spacer(Modifier.padding(horizontal = 3.dp))
                    Icon(
                        imageVector = Icons.Filled.Search,
                        contentDescription = null,
                        modifier = Modifier.clickable { onSearch() },
                        tint = Color(0xFF999999)
                    )
                }
                Spacer(Modifier.padding(horizontal = 6.dp))
            }
        }
    )
}
