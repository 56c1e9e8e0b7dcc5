/*
 * Builds a DisposableEffect body that, when run, returns a WebViewDataDisposable holding the web
 * data, which may be null, together with the view model.
 */
package app.privobex.nav2

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.wy.gxyibaoapplication.bean.WebViewData
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel

fun WebViewDisposableEffect2(
    webUrl: WebViewData?,
    viewModel: GxybMainViewModel
): DisposableEffectScope.() -> DisposableEffectResult = {
    WebViewDataDisposable(webViewData = webUrl, viewModel = viewModel)
}
