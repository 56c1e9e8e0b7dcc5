/*
 * Composables here draw the screens a paged list can show: an error with a retry button, a short
 * retry button, a loading row, and the list itself under pull-to-refresh. showPagingItems connects
 * Paging to SwipeRefresh. A pull calls refresh() on the paging items. On each composition, the
 * spinner is switched on only while the refresh load state is Loading. The rows come from
 * LazyListBuilder, which is given the optional header, the content lambda and the paging items.
 */
package app.webview2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.beltadex.guigangyibao.R

/**
 * Full-screen error state, with the caller's retry lambda as the button's onClick. The 100dp top
 * padding on the column and the 80dp top padding on the image together push the content well below
 * the top edge.
 */
@Composable
fun showRetryError(retry: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 100.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val icon = painterResource(id = R.mipmap.icon_menu_loading)
        Image(painter = icon, contentDescription = null, modifier = Modifier.padding(top = 80.dp))
        Text("请求失败，请检查网络", Modifier.padding(8.dp))
        Button(
            onClick = retry,
            modifier = Modifier
                .padding(20.dp)
                .width(80.dp)
                .height(30.dp),
            elevation = ButtonDefaults.elevation(2.dp, 4.dp),
            shape = RoundedCornerShape(10.dp),
            colors = ButtonDefaults.buttonColors(Color.Gray),
            contentPadding = PaddingValues(5.dp)
        ) {
            Text("重试")
        }
    }
}

/**
 * Compact variant: it fills only the width, not the screen, so it can sit inside a list as one
 * row.
 */
@Composable
fun showRetryErrorCompact(retry: () -> Unit) {
    Box(
        modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
        contentAlignment = androidx.compose.ui.Alignment.Center
    ) {
        Button(
            onClick = retry,
            modifier = androidx.compose.ui.Modifier
                .padding(20.dp)
                .width(80.dp)
                .height(30.dp),
            elevation = ButtonDefaults.elevation(2.dp, 4.dp),
            shape = RoundedCornerShape(6.dp),
            colors = ButtonDefaults.buttonColors(Color.DarkGray),
            contentPadding = PaddingValues(3.dp)
        ) {
            Text("加载出错，点击重试")
        }
    }
}

/**
 * Fixed 34dp row with 5dp padding, leaving 24dp (34 − 2×5) of content height, which matches the
 * 24dp spinner.
 */
@Composable
fun showLoading() {
    Row(
        modifier = Modifier
            .height(34.dp)
            .fillMaxWidth()
            .padding(5.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        CircularProgressIndicator(
            color = Color.DarkGray,
            strokeWidth = 2.dp,
            modifier = Modifier.size(24.dp)
        )
        // fillMaxHeight makes the label take that same 24dp height. The 20dp start padding
        // separates it from the spinner.
        Text(
            "加载中...",
            modifier = Modifier
                .fillMaxHeight()
                .padding(start = 20.dp),
            color = Color.Black,
            fontSize = 18.sp
        )
    }
}

/**
 * header defaults to null, and listContent is required. Both run in the LazyListScope of the one
 * LazyColumn.
 */
@Composable
fun <T : Any> showPagingItems(
    collectAsLazyPagingItems: LazyPagingItems<T>,
    header: (LazyListScope.() -> Unit)? = null,
    listContent: LazyListScope.() -> Unit,
) {
    // Starts as false. It is not left to SwipeRefresh alone, because the content block below sets
    // it from the paging load state.
    val swipeState = rememberSwipeRefreshState(false)
    // isRefreshing is reassigned inside content on every recomposition, so the indicator follows
    // loadState.refresh and not only the user's pull. The items are passed to LazyListBuilder with
    // their element type cast to Any.
    SwipeRefresh(
        state = swipeState, onRefresh = { collectAsLazyPagingItems.refresh() },
        content = {
            swipeState.isRefreshing = collectAsLazyPagingItems.loadState.refresh is LoadState.Loading
            LazyColumn(Modifier.fillMaxWidth().fillMaxHeight(), content = LazyListBuilder(header, listContent, collectAsLazyPagingItems as LazyPagingItems<Any>))
        })
}
