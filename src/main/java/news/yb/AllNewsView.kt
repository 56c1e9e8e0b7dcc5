/*
 * Shows a paged, swipe-refreshable list of news titles and dates under a selector of news types.
 * Tapping a row opens that item's link on the "gxyb_yb_news" route. The selected type lives in
 * saveable state and is copied into the view model's repository before the paging items refresh,
 * so each load reads the current type.
 */
package news.yb

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.paging.compose.collectAsLazyPagingItems
import app.privobex.nav.Navigator
import app.privobex.util.AppUtils
import app.webview2.AllYbNewsGroup
import app.webview2.showPagingItems as SwipeRefreshList
import com.wy.gxyibaoapplication.bean.YbNewsData
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.ybNews.YbNewsViewModel

@Composable
fun AllNewsPage(navCtrl: NavController, mainVM: GxybMainViewModel, model: YbNewsViewModel = hiltViewModel()) {
    // Starts at "tzgg". rememberSaveable keeps the chosen type through recreation of the page.
    var newsType by rememberSaveable { mutableStateOf("tzgg") }
    // Runs when the page enters composition, so the page load queries the type held in
    // newsType, including a restored one.
    LaunchedEffect(Unit) {
        model.repository.newsType = newsType
    }
    // Turns the view model's pager into LazyPagingItems, so refresh() below reloads the list from
    // the first page.
    val newsPaging = model.newsPager.collectAsLazyPagingItems()
    Column(Modifier.fillMaxSize().background(Color.Gray)) {
        // The order in this callback matters: the repository type must be set before refresh(), or
        // the reload would query the previous type.
        AllYbNewsGroup(newsType) { // 切换新闻类型
            newsType = it
            model.repository.newsType = it
            newsPaging.refresh()
        }
        Divider(Modifier.fillMaxWidth(), Color(0xFF999999))
        SwipeRefreshList(newsPaging) {
            // The item at an index can be null while its page is still loading, so every use of
            // data below handles null.
            items(newsPaging.itemCount) { index -> val data = newsPaging[index]
                Column(Modifier.padding(12.dp, 0.dp)) {
                    // click without ripple indication
                    Row(Modifier.composed {
                        // Calling remember inside composed gives each row its own interaction
                        // source.
                        clickable(remember { MutableInteractionSource() }, null) {
                            // The click is ignored when AppUtils.isFastClick() reports true, when
                            // the item is a null placeholder, or when its link is blank. The
                            // non-null assertion on link relies on this check.
                            if (!AppUtils.isFastClick() && null != data && !data.link.isNullOrBlank()) {
                                Navigator.navigate(navCtrl, "gxyb_yb_news", YbNewsData(
                                    title = data.title,
                                    url = data.link!!,
                                ))
                            }
                        }
                    }.fillMaxSize().padding(0.dp, 6.dp)) {
                        // weight(1f) gives the title all the width the date does not use. Long
                        // titles stop at two lines with an ellipsis, and a null title shows as
                        // empty text.
                        Text(
                            text = data?.title?.toString() ?: "",
                            modifier = Modifier.weight(1f),
                            color = Color.Black,
                            fontSize = 14.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2
                        )
                        // The raw date string, which may be null, goes straight to
                        // AppUtils.toDateOnly for display.
                        Text(text = AppUtils.toDateOnly(data?.date), color = Color.DarkGray, fontSize = 12.sp)
                    }
                    // Padding of 6dp above and below gives a 12dp gap between rows.
                    Spacer(Modifier.padding(vertical = 6.dp))
                }
            }
        }
    }
}
