/*
 * Builds the home search screen with Jetpack Compose: a search card with a text field, a search
 * button and a service-type tab group, followed by an expandable list of parent menus. HomeContent
 * owns the layout. On first composition it copies the selected area holder from
 * HZActivityViewModel into HomeViewModel and runs an initial search with an empty query. The
 * keyboard search action and the button both call HomeViewModel.searchMenu with the current area
 * id and query text. ParentMenuList collects the searchParents state and recomposes whenever it
 * emits. Each parent card keeps its own expanded flag, and its children become MenuBean rows
 * handled by MenuItemClickHandler.
 */
package dralatro.search

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.privobex.util.IdNumberFormatter
import app.webview2.MenuItemWithArrow
import app.webview2.SelectButtonGroup
import com.beltadex.guigangyibao.R
import com.wy.gxyibaoapplication.bean.MenuBean
import com.wy.gxyibaoapplication.compose_ui.page.dralatro.home.HomeViewModel
import com.wy.gxyibaoapplication.viewModel.HZActivityViewModel
import androidx.compose.material.ScaffoldState
import androidx.navigation.NavController

/**
 * Draws the elevated search card: the query row on top and the service-type tab row below, both
 * sending their input to HomeViewModel.
 */
@Composable
fun SearchBar(viewModel: HomeViewModel, hzViewModel: HZActivityViewModel) {

    // The query lives only in this remembered state, so it is lost when SearchBar leaves
    // composition, and the view model sees it only when a search is fired.
    var searchText by remember { mutableStateOf("") }
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 0.dp, vertical = 0.dp),
        elevation = 10.dp
    ) {
        Column {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 14.dp, top = 18.dp, end = 18.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // areaId is reached through a safe call and then passed to toString, so a null
                // choosePelbeVik or a null areaId sends the literal string "null" as the area
                // argument. The third argument is always empty in this file.
                SearchTextField(
                    modifier = Modifier.weight(1f),
                    query = searchText,
                    onQueryChange = { searchText = it },
                    onClear = { searchText = "" },
                    onSearch = {
                        viewModel.searchMenu(
                            hzViewModel.choosePelbeVik?.areaId.toString(),
                            searchText,
                            ""
                        )
                    },
                )

                Box(
                    modifier = Modifier
                        .padding(2.dp)
                        .background(Color(0xFF2F79F8))
                        .size(44.dp, 25.dp)
                        .clickable {
                            // This repeats the onSearch call and reads searchText at click time,
                            // so the latest typed text is searched.
                            viewModel.searchMenu(
                                hzViewModel.choosePelbeVik?.areaId.toString(),
                                searchText,
                                ""
                            )
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        "搜索",
                        color = Color.White,
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }

            Spacer(
                modifier = Modifier.padding(vertical = 4.dp),
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 18.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text("服务类型:", color = Color.Black, fontSize = 14.sp)
                // The index from the group is ignored. A new MenuSelectionHandler is built on
                // every selection change and invoked with the chosen tab label.
                SelectButtonGroup(
                    tabStrArr = listOf("全部", "办理", "查询"),
                    onSelectionChange = { _, label -> MenuSelectionHandler(viewModel, hzViewModel)(label) }
                )
            }
        }
    }
}

/**
 * Stateless field: the caller holds the query and receives each edit through onQueryChange.
 * singleLine keeps Enter from inserting line breaks, and onAny sends every IME action, not only
 * Search, to onSearch.
 */
@Composable
fun SearchTextField(
    modifier: Modifier,
    query: String,
    onQueryChange: (String) -> Unit,
    onClear: () -> Unit,
    onSearch: () -> Unit,
) {
    BasicTextField(
        value = query,
        onValueChange = { onQueryChange(it) },
        modifier = modifier,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onAny = { onSearch() }),
        singleLine = true,
        decorationBox = { innerTextField ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(modifier = Modifier.weight(1f)) {
                    innerTextField()
                }
                // The clear icon shows only while there is text: an empty query shows nothing and
                // "a" shows it. Tapping it calls onClear, which SearchBar uses to reset the query
                // to empty.
                if (query.isNotEmpty()) {
                    Icon(
                        imageVector = Icons.Filled.Clear,
                        contentDescription = null,
                        modifier = Modifier.clickable(onClick = onClear)
                    )
                }
            }
        }
    )

}

/**
 * Renders one card per parent from the view model. Tapping a card's title row toggles it, and only
 * expanded cards compose their children.
 */
@Composable
fun ParentMenuList(viewModel: HomeViewModel, navCtrl: NavController) {
    // collectAsState subscribes to the flow, so each new list of parents recomposes the column
    // below.
    val searchParentLazyList by viewModel.searchParents.collectAsState()
    Column {
        searchParentLazyList.forEachIndexed { index, parent ->
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(horizontal = 11.dp, vertical = 10.dp)
                    .animateContentSize(),
                shape = RoundedCornerShape(0),
                elevation = 10.dp
            ) {
                // remember is called inside the loop without a key, so the flag is tied to the
                // card's position. If the list reorders, the open state stays with the slot rather
                // than with the parent.
                var isExpanded by remember { mutableStateOf(false) }
                // This runs once when the card enters composition. Only the card at index 0 starts
                // expanded, and a later collapse is not undone because the Unit key never changes.
                LaunchedEffect(Unit) {
                    if (index == 0) {
                        isExpanded = true
                    }
                }
                Column {
                    // 父项标题行
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .composed { clickable { isExpanded = !isExpanded } },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The angle is 0 when expanded and 180 when collapsed and animates on each
                        // toggle. graphicsLayer applies it to the arrow image below.
                        val rotationAngle by animateFloatAsState(
                            targetValue = if (isExpanded) 0f else 180f
                        )
                        Text(
                            IdNumberFormatter.format(parent.menuName).toString(),
                            modifier = Modifier.weight(1f),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold
                        )
                        Image(
                            painter = painterResource(R.mipmap.hz_main_search_uparrow),
                            contentDescription = null,
                            modifier = Modifier
                                .size(17.dp)
                                .graphicsLayer(rotationZ = rotationAngle),
                            contentScale = ContentScale.Crop,
                        )
                    }

                    // 子项列表（仅在展开时显示）
                    if (isExpanded) {
                        // A null children list renders nothing. Each child becomes a MenuBean
                        // whose describe falls back to an empty string, whose icon URL joins
                        // imgUrl and icon by string concatenation, and whose path goes through
                        // toString.
                        parent.children?.forEach { subItem ->
                            Spacer(Modifier.padding(vertical = 10.dp))
                            val menuItemBean = MenuBean(
                                menuName = IdNumberFormatter.format(subItem.menuName).toString(),
                                description = subItem.describe.orEmpty(),
                                webIcon = viewModel.imgUrl + subItem.icon,
                                webUrl = subItem.path.toString(),
                            )
                            // A tap opens the menu's zone web page.
                            MenuItemWithArrow(
                                menu = menuItemBean,
                                onMenuSelected = MenuItemClickHandler(navCtrl)
                            )
                        }
                    }
                }
            }
            Spacer(Modifier.padding(vertical = 6.dp))
        }
    }
}

/**
 * Screen entry point: it seeds the view model with the chosen area, then stacks the search card
 * and the parent list in one scrolling column.
 */
@Composable
fun HomeContent(
    navCtrl: NavController,
    scaffoldState: ScaffoldState,
    model: HomeViewModel = hiltViewModel(),
    hzViewModel: HZActivityViewModel,
) {
    // scrollState drives verticalScroll on the outer column, so the search card and every parent
    // card scroll together. ParentMenuList composes all its cards at once inside a plain Column.
    val scrollState = rememberScrollState()
    // Keyed on Unit, so the area copy and the initial empty search happen once per entry into
    // composition, not on each recomposition. onDispose has nothing to release.
    DisposableEffect(Unit) {
        val pelbeVik = hzViewModel.choosePelbeVik
        model.pelbeVik = pelbeVik
        model.searchMenu(
            pelbeVik?.areaId.toString(),
            "",
            ""
        )
        onDispose { }
    }

    // 主布局容器
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFFF6F6F6))
            .verticalScroll(scrollState)
    ) {
        // SearchBar and ParentMenuList share the same HomeViewModel, so searches fired from the
        // bar change the list drawn below it.
        SearchBar(model, hzViewModel)

        Spacer(
            modifier = Modifier.padding(vertical = 6.dp),
        )

        ParentMenuList(model, navCtrl)
    }
}
