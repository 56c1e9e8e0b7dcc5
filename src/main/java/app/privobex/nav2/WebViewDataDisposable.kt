/*
 * A Compose effect result whose dispose asks the view model to emit its yszc dialog signal, but
 * only when loadHtmlStr is true; a null data object or a null view model makes it do nothing.
 */
package app.privobex.nav2

import androidx.compose.runtime.DisposableEffectResult
import com.wy.gxyibaoapplication.bean.WebViewData
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel

class WebViewDataDisposable(
    private val webViewData: WebViewData?,
    private val viewModel: GxybMainViewModel?,
) : DisposableEffectResult {

    override fun dispose() {
        // 仅在加载 HTML 时发射
        if (webViewData?.loadHtmlStr == true) {
            viewModel?.emitYszcDialog(true)
        }
    }
}
