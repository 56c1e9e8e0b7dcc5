/*
 * Suspends while collecting searchKeyword into HelpManagerFileCollector, and returns only when the
 * flow completes or the coroutine is cancelled.
 */
package app.helpmanager

import androidx.activity.ComponentActivity
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.helpManager.HelpManagerViewModel

suspend fun HelpManagerPageEffect(
    viewModel: HelpManagerViewModel,
    mainActivity: ComponentActivity
) {
    viewModel.searchKeyword.collect(
        HelpManagerFileCollector(
            viewModel,
            mainActivity
        )
    )
}
