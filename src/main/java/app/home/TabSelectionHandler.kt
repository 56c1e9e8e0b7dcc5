/*
 * Turns a plain (Int) -> Unit callback into a launch on the held scope, so that the emit to
 * intState1 runs inside a coroutine.
 */
package app.home

import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 把选中的索引发送到 ViewModel
 */

class TabSelectionHandler(
    private val scope: CoroutineScope,
    private val viewModel: GxybMainViewModel
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        scope.launch {
            viewModel.intState1.emit(index)
        }
    }
}
