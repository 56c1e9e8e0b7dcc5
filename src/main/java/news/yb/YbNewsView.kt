/*
 * Shows a swipe-to-refresh list of news rows from the view model's pager. Each row has a title of
 * up to two lines and a date. On entry, the screen writes the given news type into the view
 * model's repository, which the paging source reads when it builds addresses. Tapping a row with a
 * usable link navigates to "gxyb_yb_news" with a YbNewsData holding the title and link.
 */
package news.yb

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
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
import app.webview2.showPagingItems as SwipeRefreshList
import com.wy.gxyibaoapplication.bean.YbNewsData
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.ybNews.YbNewsViewModel

@Composable
fun YbNewsPage(navCtrl: NavController, initNewsType: String, model: YbNewsViewModel = hiltViewModel()) {
   
   // This runs once when the page enters composition. A different initNewsType on a later
   // recomposition is not applied again.
   LaunchedEffect(Unit) {
      model.repository.newsType = initNewsType
   }
   
   val items = model.newsPager.collectAsLazyPagingItems()
   
   SwipeRefreshList(items) {
      // Reading items[index] lets Paging know which positions are being shown, so it can start the
      // next page load. The value is null while that item is not yet loaded.
      items(items.itemCount) { index -> val item = items[index]
         
         Column(
            modifier = Modifier
               .padding(horizontal = 12.dp)
         ) {
            Row(
               modifier = Modifier
                  .composed {
                     // composed lets remember keep one interaction source per row. A click is
                     // ignored if isFastClick reports true, if the item is still null, or if its
                     // link is null or blank, so the !! on the link only runs after that check.
                     clickable(
                        interactionSource = remember { //解决水波纹
                           MutableInteractionSource()
                        },
                        indication = null,
                        onClick = {
                           if(AppUtils.isFastClick()) return@clickable
                           if(item == null) return@clickable
                           if(item.link.isNullOrBlank()) return@clickable
                           val i = YbNewsData(item.title,url = item.link!!)
                           Navigator.navigate(navCtrl, "gxyb_yb_news", i)
                        }
                     )
                  }
                  .fillMaxWidth()
                  .padding(vertical = 6.dp),
               horizontalArrangement = Arrangement.SpaceBetween,
               verticalAlignment = Alignment.CenterVertically
            ) {
               // weight(1f) gives the title all width left over after the date, so the date stays
               // at the right edge.
               Text(
                  text = item?.title?.toString() ?: "",
                  modifier = Modifier.weight(1f),
                  color = Color.Black,
                  fontSize = 14.sp,
                  overflow = TextOverflow.Ellipsis,
                  maxLines = 2,
               )
               // A null date from an unloaded item is passed to toDateOnly as it is.
               Text(
                  text = AppUtils.toDateOnly(item?.date),
                  color = Color.DarkGray,
                  fontSize = 12.sp, // 可设置更小字体
               )
            }
            // The spacer has no size of its own, so its 6dp vertical padding leaves a 12dp gap
            // below each row.
            Spacer(modifier = Modifier.padding(vertical = 6.dp))
         }
      }
   }
}
