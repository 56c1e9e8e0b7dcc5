/*
 * Opens the current notice in the "html_view" route as WebViewData, reading the notice from the
 * shared state reference at click time.
 */
package app.home2

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import app.privobex.nav.Navigator
import app.news.NoticeData
import com.wy.gxyibaoapplication.bean.WebViewData
import kotlin.jvm.internal.Ref

class OpenWebViewAction(
    private val newsState: Ref.ObjectRef<State<NoticeData?>>,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        val n = newsState.element.value
        val content = n?.content?.toString().orEmpty()
        // A null notice or blank content skips navigation; a null title would be passed as the
        // text "null".
        if (!content.isBlank()) {
            val webViewData = WebViewData(n?.title.toString(), n?.content.toString(), true)
            Navigator.navigate(navController, "html_view", webViewData)
        }
    }
}
