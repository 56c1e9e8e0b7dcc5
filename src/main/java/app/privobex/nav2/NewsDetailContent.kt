/*
 * Shows a news list page for the given news item. A one-time effect sets the shared title state
 * from the item's title code.
 */
package app.privobex.nav2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.wy.gxyibaoapplication.bean.YbNewsData
import news.yb.YbNewsPage

internal class NewsDetailContent(
    private val navController: NavController,
    private val news: YbNewsData?,
    private val titleState: MutableState<String>,
) {
    @Composable
    operator fun invoke() {
        LaunchedEffect(Unit) { NewsTitleLabelEffect(news, titleState)(this) }
        // If either news or its title is null, the initial type is the text "null".
        YbNewsPage(
            navCtrl = navController,
            initNewsType = news?.title.toString(),
        )
    }
}
