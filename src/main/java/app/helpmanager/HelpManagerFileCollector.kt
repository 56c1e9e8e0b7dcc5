/*
 * Handles each value the view model's searchKeyword flow emits. A null is skipped; any other
 * string goes to openOrDownload as the file name, with no download URL or base URL.
 */
package app.helpmanager

import androidx.activity.ComponentActivity
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.helpManager.HelpManagerViewModel
import kotlinx.coroutines.flow.FlowCollector

class HelpManagerFileCollector(
    private val viewModel: HelpManagerViewModel,
    private val mainActivity: ComponentActivity
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        if (value == null) return
        viewModel.openOrDownload(
            mainActivity,
            value, null, null
        )
    }
}
