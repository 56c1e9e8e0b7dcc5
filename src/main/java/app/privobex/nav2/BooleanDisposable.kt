/*
 * A Compose effect result whose dispose asks the view model to emit its yszc dialog signal.
 */
package app.privobex.nav2

import androidx.compose.runtime.DisposableEffectResult
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel

class BooleanDisposable(
    private val loadHtmlFlag: Boolean?,
    private val viewModel: GxybMainViewModel,
) : DisposableEffectResult {

    override fun dispose() {
        // The flag is nullable, so null and false both skip the emit and only an explicit true
        // triggers it.
        if (loadHtmlFlag == true) {
            viewModel.emitYszcDialog(true)
        }
    }
}
