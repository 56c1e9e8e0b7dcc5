/*
 * Click handler that opens the current news item's page, or shows a toast when the item has no
 * usable address.
 */
package app.home

import androidx.navigation.NavController
import app.privobex.nav.Navigator as PageNavigator
import com.wy.gxyibaoapplication.bean.NewsBean
import com.wy.gxyibaoapplication.bean.YbNewsData
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.State
import util.MToast

internal class NewsDetailOpenAction(
    private val newsState: Ref.ObjectRef<State<NewsBean?>>,
    private val navigator: NavController,
) : () -> Unit {
    override fun invoke() {
        // Nothing happens when isFastClick returns true.
        if (!MToast.isFastClick()) {
            // The State is read again on each access, so the values used here are the current
            // ones.
            if (newsState.element.value?.url != null) {
                val newsUrl = newsState.element.value?.url!!
                // Any URL starting with "http" passes, "https" included; a URL without a scheme
                // gets the toast instead.
                if (newsUrl.startsWith("http")) {
                    // toString turns a null title into the text "null".
                    val newsDetailBean = YbNewsData(
                        title = newsState.element.value?.title.toString(),
                        url = newsState.element.value?.url.toString()
                    )
                    PageNavigator.navigate(
                        navigator,
                        "gxyb_yb_news",
                        newsDetailBean
                    )
                } else {
                    MToast.showToast(message = "未找到有效地址")
                }
            } else {
                // A null URL gets the same message as a URL that fails the prefix check.
                MToast.showToast(message = "未找到有效地址")
            }
        }
    }
}
