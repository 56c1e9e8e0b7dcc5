/*
 * Renders a three-level message screen whose level is chosen by the view model's state: Idle shows
 * one summary row for system notices, Loading shows the paged notice list, and Success shows the
 * full text of one tapped notice. mileNexPage collects the state, the paging flow and
 * selectedNotice from MileNexViewModel, and changes level only by calling model.dispatch with a
 * new state. NoticeSection draws the summary row and NoticeItem draws one list row; both report
 * taps through callbacks and never change state themselves. The tapped notice is kept in the
 * page's local selectedItem, which has to be set before Success is dispatched so the detail level
 * has a notice to show.
 */
package app.milenex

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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems
import com.beltadex.guigangyibao.R
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.mileNex.MileNexViewModel
import app.privobex.util.AppUtils as CommonUtils
import app.webview2.showPagingItems as SwipeRefreshList
import app.webview2.NavBarTitle.showTitleBar
import androidx.navigation.NavController

/**
 * Draws one list row: a one-line preview of the message, then the send time and a view-details
 * link with an arrow, then a divider.
 */
@Composable
fun NoticeItem(
    navController: NavController,
    index: Int,
    item: NoticeMessage?,
    model: MileNexViewModel,
    onClick: (item:NoticeMessage)->Unit
) {
    // A null item, such as a paging placeholder that has not loaded yet, draws nothing, so its
    // slot takes no height.
    item?.let { item ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp,vertical = 12.dp)
        ) {
            // toString turns a null msgCont into the text "null"; the preview is cut to one line
            // with an ellipsis.
            Text(
                item.msgCont.toString(),
                color = Color.Black,
                fontSize = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Spacer(Modifier.padding(vertical = 10.dp))
            // Only this lower row, with the time and the link, reacts to taps; the preview text
            // above it does not.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    // click without ripple
                    .composed {
                        // Remembering the interaction source inside composed keeps one source per
                        // use of this modifier across recompositions.
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            onClick(item)
                        }
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    CommonUtils.formatTimestamp(item.sendTime),
                    fontSize = 12.sp,
                    color = Color(0xFF999999)
                )
                // The weighted spacer takes the free width, pushing the link and arrow to the
                // right edge.
                Spacer(Modifier.weight(1f))
                Text("查看详情", fontSize = 14.sp, color = Color(0xFF3B71E8))

                Image(
                    painterResource(R.mipmap.icon_notice_center_arrow_right),
                    contentDescription = null,
                    modifier = Modifier.size(13.dp),
                    contentScale = ContentScale.Fit
                )
            }
            Spacer(Modifier.padding(vertical = 2.dp))
            Divider()
        }
    }

}

/**
 * Summary row for one notice category: icon, bold title, send time of item and a one-line preview.
 * Because clickable comes before padding, the 12dp padding is part of the tap area.
 */
@Composable
fun NoticeSection(
    title: String,
    iconRes: Int,
    item: NoticeMessage?,
    navController: NavController,
    onClick: () -> Unit = {}
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            // click without ripple
            .composed {
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    onClick()
                }
            }
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(43.dp),
            contentScale = ContentScale.Fit
        )
        Spacer(Modifier.padding(horizontal = 6.dp))
        Column {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(title, color = Color.Black, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                Spacer(Modifier.weight(1f))
                // item may be null here, so formatTimestamp is given a null time; what it shows
                // then is up to that helper.
                Text(
                    CommonUtils.formatTimestamp(item?.sendTime),
                    fontSize = 12.sp,
                    color = Color(0xFF999999)
                )
            }
            Spacer(Modifier.padding(vertical = 6.dp))

            // A null, empty or whitespace msgCont shows the no-system-message placeholder.
            // Otherwise its text is shown, but a text exactly "null" or "NULL" becomes empty; the
            // let binds only to the else branch, so it never touches the placeholder.
            val content =
                if (item?.msgCont.isNullOrBlank()) "暂无系统消息" else item?.msgCont.toString()
                    .let { if (it == "null" || it == "NULL") "" else it }

            Text(
                content,
                fontSize = 14.sp,
                color = Color(0xFF888888),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

/**
 * Entry screen for the message center; it owns the title, the back handling and the level switch
 * driven by model.state.
 */
@Composable
fun mileNexPage(
    navCtrl: NavController,
    model: MileNexViewModel = hiltViewModel(),
) {
    val state = model.state.collectAsState()
    val titleState = remember { mutableStateOf("消息中心") }
    // Collected at page level, not inside the Loading branch, so loaded pages persist while the
    // user moves between the list and a detail.
    val items = model.pagingData.collectAsLazyPagingItems()
    // Plain remember, not rememberSaveable, so the chosen notice is lost if the activity is
    // recreated.
    var selectedItem by remember { mutableStateOf<NoticeMessage?>(null) }
    // Keyed on Unit, this runs once each time the page enters composition and asks the model for
    // system message data through launchIO.
    LaunchedEffect(Unit) {
        model.launchIO(){
            model.getSystemMsgData()
        }
    }
    Column(modifier = Modifier
        .fillMaxSize()
        .background(Color.Gray)) {
        // leftClick maps each state to the same step as the BackHandler at the end of the page.
        showTitleBar(
            navCtrl = navCtrl,
            title = titleState.value,
            leftClick = {
                when (state.value) {
                    is MileNexViewModel.MileNexState.Idle -> {
                        navCtrl.popBackStack()
                    }
                    is MileNexViewModel.MileNexState.Loading -> {
                        model.dispatch(MileNexViewModel.MileNexState.Idle)
                    }
                    is MileNexViewModel.MileNexState.Success -> {
                        model.dispatch(MileNexViewModel.MileNexState.Loading)
                    }
                }
            })
        when (state.value) {
            is MileNexViewModel.MileNexState.Idle -> {
                // Collected only while the Idle branch is composed; a null value is treated below
                // as having no system notice.
                val selectedNotice by model.selectedNotice.collectAsState()
                Column(modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Gray)) {
                    // Runs each time the Idle branch enters composition, so returning from the
                    // list resets the title.
                    LaunchedEffect(Unit) {
                        titleState.value = "消息中心"
                    }
                    Divider()
                    // With no notice the tap only shows a toast; otherwise dispatching Loading
                    // opens the paged list.
                    NoticeSection(
                        "系统通知",
                        R.mipmap.icon_milenex_system,
                        selectedNotice,
                        navCtrl,
                        onClick = {
                            if (selectedNotice == null)
                            {
                                CommonUtils.showToast("当前无系统消息")
                            }else{
                                model.dispatch(MileNexViewModel.MileNexState.Loading)
                            }
                        })
                    Divider()
                }
            }

            is MileNexViewModel.MileNexState.Loading -> {
                Box(modifier = Modifier.fillMaxSize()) {
                    // 在进入页面时修改标题
                    LaunchedEffect(Unit) {
                        // Keyed on Unit, this sets the list title once per entry into the Loading
                        // branch.
                        titleState.value = "系统通知"
                    }
                    Column(modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Gray)) {
                        SwipeRefreshList(items) {
                            // Reading items[index] tells the paging library which rows are on
                            // screen so it can load further pages; the value may be null until
                            // loaded.
                            items(items.itemCount) { index -> val item = items[index]
                                NoticeItem(navCtrl, index, item, model,onClick = {
                                    item->
                                    selectedItem = item; model.dispatch(MileNexViewModel.MileNexState.Success)
                                })
                            }
                        }
                    }
                }
            }

            is MileNexViewModel.MileNexState.Success -> {
                // Detail level: the send time right-aligned at the top, then the full message
                // text.
                Column(modifier = Modifier
                    .fillMaxSize()
                    .padding(12.dp)) {
                    LaunchedEffect(Unit) {
                        titleState.value = "详情"
                    }
                    Row {
                        Spacer(Modifier.weight(1f))
                        Text(
                            CommonUtils.formatTimestamp(selectedItem?.sendTime),
                            fontSize = 12.sp,
                            color = Color(0xFF999999)
                        )
                    }
                    Spacer(Modifier.padding(vertical = 6.dp))
                    // Two ideographic spaces and a space indent the first line; string
                    // concatenation makes a null msgCont read as "null".
                    val content = "\u3000\u3000 " + selectedItem?.msgCont
                    // The check also covers a null selectedItem, since its msgCont then prints as
                    // "null", so the detail text is empty instead of the indent followed by
                    // "null".
                    Text(
                        if (selectedItem?.msgCont.toString().let { it == "null" || it == "NULL" }) "" else content,
                        modifier = Modifier.padding(horizontal = 12.dp),
                        color = Color.Black,
                        fontSize = 14.sp
                    )
                }
            }
        }
    }
    // Back steps up one level, Success → Loading → Idle, and only Idle calls navCtrl.popBackStack(). This
    // must stay in step with the title bar's backEvent above, so the system back and the title bar
    // back behave the same.
    BackHandler {
        // Enabled in every state, it takes the system back even in Idle, where it pops this screen
        // itself.
        when (state.value) {
            is MileNexViewModel.MileNexState.Idle -> {
                navCtrl.popBackStack()
            }
            is MileNexViewModel.MileNexState.Loading -> {
                model.dispatch(MileNexViewModel.MileNexState.Idle)
            }
            is MileNexViewModel.MileNexState.Success -> {
                model.dispatch(MileNexViewModel.MileNexState.Loading)
            }
        }
    }


}
