/*
 * Opens a notice's title and content as an HTML page on the html_view route when invoked, for
 * example as a click handler.
 */
package app.news

import androidx.navigation.NavController
import app.privobex.nav.Navigator
import com.wy.gxyibaoapplication.bean.WebViewData

internal class OpenWebViewAction(private val notice: HZNotificationData?, private val navController: NavController) : Function0<Unit> {
    override fun invoke() {
        // A null notice or null field becomes the text "null" here, because toString is called on
        // the nullable value.
        val webViewData = WebViewData(
            notice?.title.toString(),
            notice?.content.toString(),
            true
        )
        Navigator.navigate(navController, "html_view", webViewData)
    }
}
