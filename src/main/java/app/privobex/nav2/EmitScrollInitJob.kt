/*
 * When invoked in a coroutine, emits the stored scroll index into the view model's intState2,
 * suspending for as long as that emit does.
 */
package app.privobex.nav2

import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel
import kotlinx.coroutines.CoroutineScope

internal class EmitScrollInitJob(
    private val viewModel: GxybMainViewModel,
    private val scrollIndex: Int,
) {
    suspend operator fun invoke(scope: CoroutineScope) = viewModel.intState2.emit(scrollIndex)
}
