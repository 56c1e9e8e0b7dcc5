/*
 * Emits one loading flag into the view model's loadingState1 flow, for use as a coroutine block.
 */
package app.elromex.nav

import com.wy.gxyibaoapplication.compose_ui.main.dzpz.DzpzMainViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * 向加载状态流发送当前加载状态
 */
internal class SetLoadingStateCoroutine(
    private val viewModel: DzpzMainViewModel,
    private val loading: Boolean
) : suspend (CoroutineScope) -> Unit {
    /**
     * The passed scope is unused, and the call finishes when emit does.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadingState1.emit(loading)
    }

}
