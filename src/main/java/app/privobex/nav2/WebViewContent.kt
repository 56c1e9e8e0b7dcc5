/*
 * Composable that shows PolicyWebContent for the given web data and registers a Unit-keyed effect
 * that passes the same data and view model to WebViewDataDisposable.
 */
package app.privobex.nav2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import app.privacy.PolicyWebContent
import com.wy.gxyibaoapplication.bean.WebViewData
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel

@Composable
fun WebViewContent(
    webUrl: WebViewData?,
    viewModel: GxybMainViewModel
) {
    DisposableEffect(Unit, WebViewDisposableEffect2(webUrl, viewModel))
    PolicyWebContent(webUrl)
}
