/*
 * Builds the 更多服务 page in Jetpack Compose as one scrollable column: a search bar, the user's own
 * services, recommended services, three grouped service grids and a policy grid. When the page
 * enters composition it starts a request with the logged-in user's account fields and loads menus
 * for the selected city. When it leaves, it stores the scroll offset in mainVM.intState2 so the
 * next visit can restore it. Menu lists come in as observable state from GxybMainViewModel and
 * MoreServiceViewModel. A saveable isEdit flag owned by MoreServicePage is passed to every
 * section, and only EditSection and MyServiceSection can change it.
 */
package app.moreservice

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.beltadex.guigangyibao.R
import com.wy.gxyibaoapplication.bean.LoginUser
import com.wy.gxyibaoapplication.bean.MenuBean
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.bottomView.moreService.MoreServiceViewModel
import kotlinx.coroutines.launch
import app.privobex.util.AppConfig
import app.webview2.MenuGridLayout
import app.webview2.MenuGridLayout3

/**
 * desc ：更多服务页面
 */
@Composable
fun MoreServicePage(
    navCtrl: NavController,
    mainVM: GxybMainViewModel,
    model: MoreServiceViewModel = hiltViewModel()
) {
    // Only the value seen at first composition matters, because the restore effect below is keyed
    // on Unit and captures it once.
    val scrollPosition by mainVM.intState2.collectAsState()
    // Starts at 0, and the saved offset is applied afterwards by the LaunchedEffect, so the first
    // frame is drawn at the top.
    val scrollState = rememberScrollState(0)
    val scope = rememberCoroutineScope()

    // Keyed on Unit, so the body runs once when the page enters composition and onDispose runs
    // once when it leaves; recomposition triggers neither.
    DisposableEffect(Unit) {
        val loginUser: LoginUser? = AppConfig.loginUser
        val account: String? = loginUser?.account // 从登录结果获取 account
        val aac002: String? = loginUser?.aac002 // 从登录结果获取 aac002
        val userName: String? = loginUser?.userName // 从登录结果获取 userName

        // The request is made only when all three fields are non-null and non-blank; no login, or
        // any blank field, skips it without notice.
        if (!account.isNullOrBlank() && !aac002.isNullOrBlank() && !userName.isNullOrBlank()) {
            mainVM.launchRequest(
                account = account,
                aac002 = aac002,
                userName = userName
            )
        }

        // Read with .value rather than collected, so a later change of selected city does not
        // reload menus while this page stays composed.
        val defaultCityId = mainVM.selectedCityState.value?.areaId

        // Falls back to the view model's default key when the city is null or its areaId is null,
        // empty or whitespace; for example, an areaId of " " loads defaultCityKey.
        if (defaultCityId.isNullOrBlank()) {
            model.loadMenusFromSqlite(model.defaultCityKey)
        } else {
            model.loadMenusFromSqlite(defaultCityId)
        }
        // Saving on dispose rather than on every scroll stores the offset the user left at, and
        // scrollPosition reads it back on the next entry.
        onDispose {
            //离开页面时记录滚动位置
            mainVM.intState2.value = scrollState.value
        }
    }
    // rememberSaveable keeps edit mode across configuration changes; the category and policy
    // sections only read it.
    var isEdit by rememberSaveable { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState),
    ) {
        //恢复滚动位置
        LaunchedEffect(Unit) {
            // Launches a child coroutine in the page scope to call the suspending scrollTo with
            // the saved offset, once, since the enclosing effect is keyed on Unit.
            scope.launch {
                scrollState.scrollTo(scrollPosition)
            }
        }
        //修改模块和取消
        EditSection(
            navCtrl,
            mainVM,
            model,
            isEdit
        ) { isEdit = it }
        //我的服务
        MyServiceSection(navCtrl, mainVM, model, isEdit) { isEdit = it }
        // Vertical padding of 6.dp applies above and below, giving an empty spacer 12.dp high
        // between sections.
        Spacer(modifier = Modifier.padding(vertical = 6.dp))
        //推荐
        RecommendSection(navCtrl, mainVM)
        Spacer(modifier = Modifier.padding(vertical = 6.dp))
        //分类
        CategorySection(
            navCtrl,
            mainVM,
            model,
            isEdit
        )
        Spacer(modifier = Modifier.padding(vertical = 6.dp))
        //政策医保法规
        PolicySection(
            navCtrl,
            mainVM,
            model,
            isEdit
        )
        // 10.dp above and below leaves a 20.dp gap at the end of the scrolling content.
        Spacer(modifier = Modifier.padding(vertical = 10.dp))
    }
    // An empty handler consumes the system back press while this page is composed, so back does
    // nothing here.
    BackHandler { }
}

/**
 * Shows the recommended menus from menuState7 under a bold 推荐服务 heading on a white, elevated card.
 */
@Composable
fun RecommendSection(
    navCtrl: NavController,
    mainVM: GxybMainViewModel,
) {
    //推荐服务
    val menuList = mainVM.menuState7.collectAsState().value
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 0.dp),
        shape = RoundedCornerShape(8.dp),
        color = Color(0xFFFFFFFF),
        elevation = 3.dp
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 12.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = "推荐服务",
                    color = Color.Black,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            Spacer(modifier = Modifier.padding(vertical = 7.dp))
            // A null or an empty list falls through the elvis operator to a fixed 80.dp box
            // reading 暂无服务. Otherwise the list goes into a three-column grid whose placeholder is
            // a MenuCell with a null menu, which draws nothing.
            menuList?.takeIf { it.size > 0 }?.let { list ->
                MenuGridLayout(
                    dataList = list,
                    columns = 3,
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = { MenuCell(menu = null, index = 0) },
                ) { menu, index ->
                    MenuItemRow(menu, index, navCtrl)
                }
            } ?: Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(80.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(text = "暂无服务", color = Color.Gray, fontSize = 12.sp)
            }
        }
    }
}

/**
 * Lays the 我的服务 title beside a six-column grid of the menus in model.menuList. An empty list draws
 * only the title, with no 暂无服务 text as the other sections show. Every cell builds a fresh
 * MenuListItemRenderer from the current edit flag, both view models, the setter and the
 * controller, then calls render with the cell's menu and index.
 */
@Composable
fun MyServiceSection(
    navCtrl: NavController,
    mainVM: GxybMainViewModel,
    model: MoreServiceViewModel,
    isEdit: Boolean,
    onEditChange: (Boolean) -> Unit
) {
    // Read without a null check, so this value is a non-null list.
    val serviceList = model.menuList.collectAsState().value
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 0.dp),
        shape = RoundedCornerShape(8.dp),
        color = Color(0xFFFFFFFF),
        elevation = 3.dp
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 12.dp),
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = "我的服务",
                modifier = Modifier.padding(vertical = 8.dp),
                color = Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
            // Horizontal padding of 6.dp on each side makes a 12.dp gap between the title and the
            // grid.
            Spacer(modifier = Modifier.padding(horizontal = 6.dp))
            if (serviceList.size > 0) {
                // weight(1f) lets the grid take the row width left after the title and gap, and
                // empty cells are filled with 32.dp boxes.
                MenuGridLayout3(
                    dataList = serviceList,
                    columns = 6,
                    modifier = Modifier.weight(1f),
                    placeholder = { Box(modifier = Modifier.size(32.dp, 32.dp)) },
                ) { menu, index ->
                    MenuListItemRenderer(isEdit, index, mainVM, model, onEditChange, navCtrl).render(menu, index)
                }
            }
        }
    }
}

/**
 * Holds the search bar and, in edit mode, the 编辑完成 action. The search text survives configuration
 * changes, but expanded uses plain remember, so the dropdown is closed after the activity is
 * recreated. A submit, from the search icon or the keyboard search key, sends the current text to
 * mainVM.searchCityMenu and opens the dropdown, whose entries come from searchResultState.
 */
@Composable
fun EditSection(
    navCtrl: NavController,
    mainVM: GxybMainViewModel,
    model: MoreServiceViewModel,
    isEdit: Boolean,
    onEditChange: (Boolean) -> Unit
) {
    var searchText by rememberSaveable { mutableStateOf("") }
    var expanded by remember { mutableStateOf(false) }
    val searchList by mainVM.searchResultState.collectAsState()
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 0.dp),
        shape = RoundedCornerShape(0.dp),
        color = Color(0xFFFFFFFF),
        elevation = 3.dp
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 7.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Clearing only empties the text; it neither closes the dropdown nor clears the last
            // search results.
            EditableText(
                searchText,
                { searchText = it },
                Modifier.weight(1f),
                { searchText = "" },
                { mainVM.searchCityMenu(searchText); expanded = true }
            )
            if (isEdit) {
                Spacer(modifier = Modifier.padding(horizontal = 2.dp))
                // Shown only in edit mode. Tapping it saves 我的服务 and leaves edit mode.
                Text(
                    text = "编辑完成",
                    modifier = Modifier.clickable(onClick = AreaChangeAction(onEditChange, mainVM, model)),
                    color = Color.Black,
                    fontSize = 14.sp
                )
                Spacer(modifier = Modifier.padding(horizontal = 2.dp))
            }
            // Opens only on a submit and closes on an outside tap or when an entry is chosen; the
            // offset shifts it 15.dp down from its anchor.
            DropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false },
                modifier = Modifier.fillMaxWidth(),
                offset = DpOffset(0.dp, 15.dp)
            ) {
                // A null search list gives an empty dropdown. Tapping an entry closes the menu and opens it.
                searchList?.forEach { menu ->
                    MenuCell(menu = menu, index = 0) { expanded = false; MenuItemClick(menu, navCtrl)() }
                }
            }
        }
    }
}

/**
 * Shows three groups under 移动医保服务, each with a blue-barred subheading and a four-column grid: 个人办事
 * from menuState1, 个人查询 from menuState2 and 综合业务 from menuState3. Each group's cells get their own
 * click handler type, A, B or C, built from the edit flag, the view model, the menu and the
 * controller. isEdit is also passed as selected, so in edit mode every icon shows the add badge.
 */
@Composable
fun CategorySection(
    navCtrl: NavController,
    mainVM: GxybMainViewModel,
    model: MoreServiceViewModel,
    isEdit: Boolean
) {
    val menuList = mainVM.menuState1.collectAsState().value
    val menuList1 = mainVM.menuState2.collectAsState().value
    val menuList2 = mainVM.menuState3.collectAsState().value
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 0.dp),
        shape = RoundedCornerShape(8.dp),
        color = Color(0xFFFFFFFF),
        elevation = 3.dp
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, top = 12.dp, end = 12.dp, bottom = 12.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = "移动医保服务",
                    color = Color.Black,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            Spacer(modifier = Modifier.padding(vertical = 7.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Zero padding, so this spacer takes no room.
                Spacer(modifier = Modifier.padding(horizontal = 0.dp))
                // The spacer has no size of its own. The background comes before the padding and
                // so fills the padded area: 2.dp on each side and 10.dp above and below make a
                // blue bar 4.dp wide and 20.dp high.
                Spacer(
                    modifier = Modifier
                        .background(Color(0xFF2F79F8))
                        .padding(horizontal = 2.dp, vertical = 10.dp)
                )
                Spacer(modifier = Modifier.padding(horizontal = 6.dp))
                Text(text = "个人办事", color = Color(0xFF999999), fontSize = 12.sp)
            }
            Spacer(modifier = Modifier.padding(vertical = 6.dp))
            // Null and empty lists both show the 暂无服务 box. The grid's placeholder is a ServiceIcon
            // with no menu, which is an empty 32.dp box.
            menuList?.takeIf { it.size > 0 }?.let { list ->
                MenuGridLayout(
                    dataList = list,
                    columns = 4,
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = { ServiceIcon(menu = null, index = 0, selected = false) },
                ) { menu, index ->
                    ServiceIcon(menu = menu, index = index, selected = isEdit, onClick = MenuItemClickHandlerA(isEdit, model, menu, navCtrl))
                }
            } ?: Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(80.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(text = "暂无服务", color = Color.Gray, fontSize = 12.sp)
            }
            Spacer(modifier = Modifier.padding(vertical = 7.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Spacer(modifier = Modifier.padding(horizontal = 0.dp))
                Spacer(
                    modifier = Modifier
                        .background(Color(0xFF2F79F8))
                        .padding(horizontal = 2.dp, vertical = 10.dp)
                )
                Spacer(modifier = Modifier.padding(horizontal = 6.dp))
                Text(text = "个人查询", color = Color(0xFF999999), fontSize = 12.sp)
            }
            Spacer(modifier = Modifier.padding(vertical = 6.dp))
            menuList1?.takeIf { it.size > 0 }?.let { list ->
                MenuGridLayout(
                    dataList = list,
                    columns = 4,
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = { ServiceIcon(menu = null, index = 0, selected = false) },
                ) { menu, index ->
                    ServiceIcon(menu = menu, index = index, selected = isEdit, onClick = MenuItemClickHandlerB(isEdit, model, menu, navCtrl))
                }
            } ?: Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(80.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(text = "暂无服务", color = Color.Gray, fontSize = 12.sp)
            }
            Spacer(modifier = Modifier.padding(vertical = 7.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Spacer(modifier = Modifier.padding(horizontal = 0.dp))
                Spacer(
                    modifier = Modifier
                        .background(Color(0xFF2F79F8))
                        .padding(horizontal = 2.dp, vertical = 10.dp)
                )
                Spacer(modifier = Modifier.padding(horizontal = 6.dp))
                Text(text = "综合业务", color = Color(0xFF999999), fontSize = 12.sp)
            }
            Spacer(modifier = Modifier.padding(vertical = 6.dp))
            menuList2?.takeIf { it.size > 0 }?.let { list ->
                MenuGridLayout(
                    dataList = list,
                    columns = 4,
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = { ServiceIcon(menu = null, index = 0, selected = false) },
                ) { menu, index ->
                    ServiceIcon(menu = menu, index = index, selected = isEdit, onClick = MenuItemClickHandlerC(isEdit, model, menu, navCtrl))
                }
            } ?: Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(80.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(text = "暂无服务", color = Color.Gray, fontSize = 12.sp)
            }
        }
    }
}

/**
 * Uses the layout of one category group under the heading 医保政策法规, with menus from menuState5. Its
 * cells use MenuItemClickHandlerC, the same handler type as the 综合业务 group.
 */
@Composable
fun PolicySection(
    navCtrl: NavController,
    mainVM: GxybMainViewModel,
    model: MoreServiceViewModel,
    isEdit: Boolean
) {
    val menuList = mainVM.menuState5.collectAsState().value
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 0.dp),
        shape = RoundedCornerShape(8.dp),
        color = Color(0xFFFFFFFF),
        elevation = 3.dp
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, top = 12.dp, end = 12.dp, bottom = 12.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = "医保政策法规",
                    color = Color.Black,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            Spacer(modifier = Modifier.padding(vertical = 7.dp))
            menuList?.takeIf { it.size > 0 }?.let { list ->
                MenuGridLayout(
                    dataList = list,
                    columns = 4,
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = { ServiceIcon(menu = null, index = 0, selected = false) },
                ) { menu, index ->
                    ServiceIcon(menu = menu, index = index, selected = isEdit, onClick = MenuItemClickHandlerC(isEdit, model, menu, navCtrl))
                }
            } ?: Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(80.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(text = "暂无服务", color = Color.Gray, fontSize = 12.sp)
            }
        }
    }
}

/**
 * Draws one menu as an icon card with its name below in lines of index characters, plus an add
 * badge at the top end when selected. A tap anywhere in the box calls onClick with the menu, and
 * there is no ripple because indication is null. The modifier argument styles the icon image and
 * the badge, not the outer box.
 */
@Composable
fun MenuItem(
    selected: Boolean,
    menuBean: MenuBean,
    shape: Shape = RectangleShape,
    modifier: Modifier = Modifier,
    index: Int = 4,
    onClick: (MenuBean) -> Unit = {}
) {
    //名称按 index 个字分行
    val nameLines = remember { mutableStateOf(emptyList<String>()) }
    // Runs after the first composition and again for another menu in this place. The first frame
    // therefore shows no name lines, and an empty menuName yields no lines at all.
    LaunchedEffect(menuBean) {
        // chunked splits by character count, so with the default index of 4 a six-character name
        // becomes one line of four characters and one of two. MenuCell and ServiceIcon never pass
        // index, so names drawn through them always break every 4 characters.
        nameLines.value = menuBean.menuName.orEmpty().chunked(index)
    }
    Box(
        modifier = Modifier.composed {
            clickable(
                indication = null,
                interactionSource = remember { MutableInteractionSource() }
            ) { onClick(menuBean) }
        },
        contentAlignment = Alignment.TopEnd
    ) {
        Column(
            modifier = Modifier.padding(0.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Coil loads webIcon with a crossfade. The local resouceID drawable is shown while it
            // loads, when the load fails and when webIcon is null.
            val painter = rememberAsyncImagePainter(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(menuBean.webIcon)
                    .crossfade(true)
                    .build(),
                placeholder = painterResource(menuBean.resouceID),
                error = painterResource(menuBean.resouceID),
                fallback = painterResource(menuBean.resouceID),
                contentScale = ContentScale.Crop
            )
            Card(shape = shape) {
                Image(painter = painter, contentDescription = null, modifier = modifier)
            }
            Spacer(modifier = Modifier.padding(vertical = 2.dp))
            for (line in nameLines.value) {
                Text(
                    text = line,
                    color = Color.Black,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
        // The badge is placed last in the TopEnd-aligned box, so it is drawn over the top-right
        // corner of the icon column.
        if (selected) {
            Image(
                painter = painterResource(R.mipmap.icon_moreserver_add),
                contentDescription = null,
                modifier = modifier
                    .padding(0.dp)
                    .size(15.dp, 15.dp),
                contentScale = ContentScale.Crop
            )
        }
    }
}

/**
 * A stateless single-line search field: the caller owns the text and receives every edit through
 * onValueChange. The keyboard's search action and the search icon both call onSubmit.
 */
@Composable
fun EditableText(
    text: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    onCancel: () -> Unit,
    onSubmit: () -> Unit
) {
    BasicTextField(
        value = text,
        onValueChange = { onValueChange(it) },
        modifier = modifier,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { onSubmit() }),
        singleLine = true,
        decorationBox = { innerTextField ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the text all the width the icons leave, which keeps the icons
                // at the right edge.
                Box(modifier = Modifier.weight(1f)) {
                    innerTextField()
                }
                // The close icon appears only while there is text, and it calls onCancel.
                if (text.isNotEmpty()) {
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = null,
                        modifier = Modifier.clickable { onCancel() }
                    )
                }
                Icon(
                    imageVector = Icons.Filled.Search,
                    contentDescription = null,
                    modifier = Modifier.clickable { onSubmit() }
                )
            }
        }
    )
}

/**
 * Draws a cell on a light grey surface, or nothing at all when menu is null, which makes it an
 * empty grid placeholder. The index argument is not read.
 */
@Composable
fun MenuCell(menu: MenuBean?, index: Int, onClick: () -> Unit = {}) {
    menu?.let {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = 0.dp)
                .composed {
                    clickable(
                        indication = null,
                        interactionSource = remember { MutableInteractionSource() }
                    ) { onClick() }
                },
            shape = RoundedCornerShape(0.dp),
            color = Color(0xFFF4F6FA),
            elevation = 0.dp
        ) {
            // MenuItem passes a MenuBean to its callback, but this lambda drops it, so taps on the
            // icon or name run the same onClick as taps on the surface.
            MenuItem(selected = false, menuBean = it) { onClick() }
        }
    }
}

/**
 * A null menu yields an empty 32.dp box so that placeholder cells keep a size; otherwise the menu
 * is drawn on a white surface. The surface and the inner MenuItem both call onClick with the menu,
 * and selected is passed through to show the add badge.
 */
@Composable
fun ServiceIcon(menu: MenuBean?, index: Int, selected: Boolean, onClick: (MenuBean) -> Unit = {}) {
    if (menu == null) {
        Box(modifier = Modifier.size(32.dp, 32.dp))
    }
    menu?.let {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = 0.dp)
                .composed {
                    clickable(
                        indication = null,
                        interactionSource = remember { MutableInteractionSource() }
                    ) { onClick(it) }
                },
            shape = RoundedCornerShape(0.dp),
            color = Color.White,
            elevation = 0.dp
        ) {
            MenuItem(selected = selected, menuBean = it, onClick = onClick)
        }
    }
}
