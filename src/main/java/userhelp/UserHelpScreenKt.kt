/*
 * Renders a help screen: a cropped header image with a white card laid over it, holding a search
 * field and a paged list of question-and-answer entries. UserHelpSearchPanel keeps the search text
 * in local state. Submitting it writes the text into model.repository.ask and then refreshes the
 * lazy paging items, so ask is set before the reload starts. Each row is drawn by QuestionItem,
 * which keeps saveable expand flags keyed on that entry's question and answer. Small top-level
 * getters at the end read those state values.
 */
package userhelp

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.paging.compose.collectAsLazyPagingItems
import com.beltadex.guigangyibao.R
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.userHelp.UserHelpViewModel
import app.webview2.HtmlView
import app.webview2.showPagingItems as SwipeRefreshList

/**
 * 使用帮助界面
 */
@Composable
fun UserHelpScreen(
    navCtrl: NavController,
    scaffoldState: ScaffoldState,
    mainVM: GxybMainViewModel,
    model: UserHelpViewModel = hiltViewModel()
) {
    // The Box stacks its children in order, so the Column drawn second lies over the header image
    // instead of below it.
    Box(modifier = Modifier.fillMaxSize()) {
        // 头部背景图
        Image(
            painter = painterResource(R.mipmap.gxyb_userhelp_top_background),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Crop
        )

        Column {
            // Vertical padding of 50.dp on an empty Spacer gives 100.dp of height in total,
            // pushing the search card down over the lower part of the header image.
            Spacer(Modifier.padding(vertical = 50.dp))

            // 搜索面板
            Card(
                modifier = Modifier.fillMaxWidth().padding(12.dp),
                shape = RoundedCornerShape(10.dp),
                backgroundColor = Color.White,
                elevation = 10.dp
            ) {
                // The panel takes the view model itself, because it both reads the paging flow and
                // writes the repository's search text.
                UserHelpSearchPanel(model)
            }
        }
    }
}

/**
 * 搜索面板
 */
@Composable
fun UserHelpSearchPanel(model: UserHelpViewModel) {
    LaunchedEffect(Unit) { }
    // These lazy items feed the list below and are also refreshed by the search callback, so a
    // search reloads exactly the list that is shown.
    val pagingItems = model.pagingFlow.collectAsLazyPagingItems()

    Column(modifier = Modifier.fillMaxWidth().padding(18.dp)) {
        // Holds the field's text with remember, not rememberSaveable, so it is not restored after
        // activity recreation. Only onSearch copies it into model.repository.ask, so typing alone
        // loads nothing. Clearing empties the field but leaves ask and the loaded list as they
        // were.
        val searchText = remember { mutableStateOf("") }
        Spacer(Modifier.padding(vertical = 3.dp))

        // 搜索输入框
        SearchTextField(
            value = searchText.value,
            onValueChange = { searchText.value = it },
            onClear = { searchText.value = "" },
            onSearch = {
                model.repository.ask = searchText.value
                pagingItems.refresh()
            }
        )
        // Vertical padding of 13.dp gives a 26.dp gap between the search field and the list.
        Spacer(Modifier.padding(vertical = 13.dp))

        // 分页内容
        SwipeRefreshList(pagingItems) {
            // One slot is created per current item count. Indexing pagingItems can return null for
            // an entry not yet loaded, which QuestionItem accepts as a nullable item.
            items(pagingItems.itemCount) { index -> val item = pagingItems[index]
                // The index is passed on only to number the question, counting from one.
                QuestionItem(index = index, item = item, model = model)
            }
        }
    }
}

/**
 * 搜索框组件
 */
@Composable
fun SearchTextField(
    value: String,
    onValueChange: (String) -> Unit,
    onClear: () -> Unit,
    onSearch: () -> Unit
) {
    // Both the keyboard action and the search icon call onSearch. With imeAction Search the
    // keyboard shows a search key, and onAny reacts to whatever action it sends. singleLine keeps
    // Enter from adding line breaks.
    BasicTextField(
        value = value,
        onValueChange = { onValueChange(it) },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onAny = { onSearch() }),
        singleLine = true,
        decorationBox = { innerTextField ->
            Row(
                modifier = Modifier
                    .padding(horizontal = 5.dp, vertical = 0.dp)
                    .fillMaxWidth()
                    .height(35.dp)
                    .padding(start = 0.dp)
                    .border(1.dp, Color(0xFFDBDBDB), RoundedCornerShape(17.dp))
            ) {
                // 输入框
                Box(
                    modifier = Modifier
                        .padding(start = 18.dp)
                        .weight(1f)
                        .fillMaxHeight(),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // 内容为空时显示提示文字
                    if (value == "") {
                        // The hint shares the Box with the inner field and is composed only while
                        // value is empty, so it disappears once a character is typed.
                        Text(
                            text = "请输入关键字搜索",
                            color = Color(0xFF999999),
                            fontSize = 14.sp
                        )
                    }
                    // Called after the hint, so the typed text is drawn on top of it within the
                    // same start-aligned Box.
                    innerTextField()
                }

                // The input Box takes weight 1f, so this icon group keeps its natural width at the
                // end of the bordered row.
                Row(
                    modifier = Modifier.fillMaxHeight(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // 清除按钮
                    Icon(
                        imageVector = Icons.Filled.Clear,
                        contentDescription = null,
                        modifier = Modifier.clickable { onClear() },
                        tint = Color.Black
                    )
                    // Horizontal padding of 2.dp gives a 4.dp gap between the clear and search
                    // icons.
                    Spacer(Modifier.padding(horizontal = 2.dp))

                    // 搜索按钮
                    Icon(
                        imageVector = Icons.Filled.Search,
                        contentDescription = null,
                        modifier = Modifier.clickable { onSearch() },
                        tint = Color(0xFF999999)
                    )
                }
                // Adds 12.dp after the icons so the search icon stays clear of the rounded border.
                Spacer(Modifier.padding(horizontal = 6.dp))
            }
        }
    )
}

/**
 * 列表条目组件 - 问题解析
 */
@Composable
fun QuestionItem(
    index: Int,
    item: UserHelpData?,
    model: UserHelpViewModel
) {
    // Keyed on question and answer, so when this slot shows a different entry the flag resets to
    // collapsed. Otherwise the flag survives recomposition and saved-state restore.
    val expandMoreReading = rememberSaveable(item?.question, item?.answer) { mutableStateOf(false) }
    // Same keying as the answer flag, for the picture-and-HTML section.
    val expandGraphicReading = rememberSaveable(item?.question, item?.answer) { mutableStateOf(false) }

    // animateContentSize animates the height change when the answer expands or the graphic content
    // appears or goes away.
    Column(
        modifier = Modifier.animateContentSize(),
    ) {
        // 问题
        Row {
            Box(
                modifier = Modifier
                    .background(Color.White)
                    .padding(start = 0.dp, end = 5.dp)
            ) {
                // Numbers from one, for example index 0 shows as 1.
                Text(
                    text = "${index + 1}. 问:",
                    modifier = Modifier.background(Color.White).padding(0.dp),
                    color = Color(0xFF3B71E8),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            }
            Box(
                modifier = Modifier
                    .background(Color(0xFF3CA0F6))
                    .padding(horizontal = 0.dp, vertical = 0.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "${item?.question}",
                    modifier = Modifier.padding(start = 6.dp, top = 0.dp, end = 6.dp, bottom = 0.dp),
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start
                )
            }
        }

        // Only ever set to true here, never back to false. So once a collapsed answer has
        // overflowed, the toggle stays visible after expanding, when the full text no longer
        // overflows.
        val answerOverflowed = rememberSaveable(item?.question, item?.answer) { mutableStateOf(false) }
        Spacer(Modifier.padding(vertical = 5.dp))

        // 回答部分 - 收起时最多显示三行
        Text(
            text = "${item?.answer}",
            modifier = Modifier.animateContentSize(),
            color = Color(0xFF666666),
            fontSize = 11.sp,
            fontWeight = FontWeight.Normal,
            overflow = TextOverflow.Ellipsis,
            maxLines = if (isMoreExpanded(expandMoreReading)) Int.MAX_VALUE else 3,
            onTextLayout = {
                // 文本被截断时才显示展开按钮
                if (it.hasVisualOverflow) {
                    // Collapsed, maxLines is 3. A five-line answer is cut to three lines with an
                    // ellipsis and sets this flag. A two-line answer never sets it, so it gets no
                    // toggle.
                    answerOverflowed.value = true
                }
            }
        )

        // 展开/收起更多解答按钮
        if (isAnswerOverflowed(answerOverflowed)) {
            // The weight spacers at the two branches place the toggle. Collapsed, the leading
            // spacer pushes the label and arrow to the right edge. Expanded, the trailing spacer
            // leaves them at the start.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (!isMoreExpanded(expandMoreReading)) {
                    Spacer(Modifier.weight(1f))
                }

                Text(
                    text = if (isMoreExpanded(expandMoreReading)) "收起更多" else "展开更多",
                    modifier = Modifier.clickable {
                        // The label and the arrow both flip the same flag, so either one toggles
                        // the answer.
                        expandMoreReading.value = !expandMoreReading.value
                    },
                    color = Color(0xFF3B71E8),
                    fontSize = 11.sp
                )

                // Animates between 0 and 180 degrees, turning the down arrow to point up while
                // expanded.
                val rotationForMore = animateFloatAsState(if (isMoreExpanded(expandMoreReading)) 180f else 0f)
                Image(
                    painter = painterResource(R.mipmap.icon_gxyb_userhelp_arrow_down),
                    contentDescription = null,
                    modifier = Modifier
                        .graphicsLayer(rotationZ = arrowRotationForMore(rotationForMore))
                        .padding(5.dp)
                        .size(12.5.dp, 12.5.dp)
                        .clickable {
                            expandMoreReading.value = !expandMoreReading.value
                        },
                    contentScale = ContentScale.Fit
                )

                if (isMoreExpanded(expandMoreReading)) {
                    Spacer(Modifier.weight(1f))
                }
            }
        }

        // "图文解析"按钮 - 有HTML内容或图片时显示
        if (!item?.htmlContent.isNullOrEmpty() || !item?.imageUrl.isNullOrEmpty()) {
            // Shown when either the HTML or the image URL is non-empty. For a null item, both safe
            // calls yield null, isNullOrEmpty is true, and the section is hidden.
            Spacer(Modifier.padding(vertical = 5.dp))

            // HTML内容展示区域
            if (isGraphicExpanded(expandGraphicReading) && !item?.htmlContent.isNullOrEmpty()) {
                HtmlView("${item?.htmlContent}")
            }
            if (isGraphicExpanded(expandGraphicReading) && !item?.imageUrl.isNullOrEmpty()) {
                // FillWidth scales the loaded image to the full row width and keeps its aspect
                // ratio for the height.
                AsyncImage(model = item?.imageUrl, contentDescription = null, modifier = Modifier.fillMaxWidth(), contentScale = ContentScale.FillWidth)
            }

            Spacer(Modifier.padding(vertical = 5.dp))

            // clickable comes before background, border and padding, so the whole padded pill is
            // the touch target.
            Row(
                modifier = Modifier
                    .clickable {
                        expandGraphicReading.value = !expandGraphicReading.value
                    }
                    .background(Color.White)
                    .border(1.dp, Color(0xFF3B71E8), RoundedCornerShape(17.dp))
                    .padding(horizontal = 10.dp, vertical = 5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = if (isGraphicExpanded(expandGraphicReading)) "收起图文" else "图文解析",
                    color = Color(0xFF3B71E8),
                    fontSize = 11.sp
                )
                Spacer(Modifier.padding(horizontal = 3.dp))

                // Same 0-to-180-degree flip as the answer arrow. Here the arrow has no click
                // handler of its own; the enclosing row handles taps.
                val rotationForGraphic = animateFloatAsState(if (isGraphicExpanded(expandGraphicReading)) 180f else 0f)
                Image(
                    painter = painterResource(R.mipmap.icon_gxyb_userhelp_arrow_down),
                    contentDescription = null,
                    modifier = Modifier
                        .graphicsLayer(rotationZ = arrowRotationForGraphic(rotationForGraphic))
                        .padding(0.dp)
                        .size(12.5.dp, 12.5.dp),
                    contentScale = ContentScale.Fit
                )
            }
        }

        // Vertical padding of 20.dp gives a 40.dp gap before the next entry.
        Spacer(Modifier.padding(vertical = 20.dp))
    }
}

/**
 * These helpers return state.value. Because they run during composition, the read is still
 * tracked, and changing a flag recomposes QuestionItem.
 */
fun isGraphicExpanded(state: MutableState<Boolean>) = state.value
fun isMoreExpanded(state: MutableState<Boolean>) = state.value
fun arrowRotationForMore(state: State<Float>) = state.value
fun arrowRotationForGraphic(state: State<Float>) = state.value
fun isAnswerOverflowed(state: MutableState<Boolean>) = state.value
