/*
 * Click handler for annotated agreement text. Given a character offset, it checks which tagged
 * span covers it and navigates to the matching page.
 */
package app.login2

import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavController
import app.privobex.nav.Navigator
import com.wy.gxyibaoapplication.bean.WebViewData

internal class PrivacyPolicyClickAction(private val configProvider: AnnotatedString, private val context: NavController) : (Int) -> Unit {
    override fun invoke(value: Int) {
        val result2 = configProvider.getStringAnnotations("tag1", value, value)
        // A tag1 span opens the registration agreement page with a WebViewData naming yhzc.txt.
        if (result2.firstOrNull() != null) {
            val data = WebViewData("用户注册协议", "yhzc.txt")
            Navigator.navigate(context, "gxyb_yszc", data)
        }
        val result3 = configProvider.getStringAnnotations("tag2", value, value)
        // Checked independently of tag1, so an offset inside both tags triggers both navigations.
        if (result3.firstOrNull() != null) {
            Navigator.navigate(context, "gxyb_yszc_webview", false)
        }
    }
}
