package app.privobex.nav2

import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel

/**
 * Holds a home-list index and, when invoked from a coroutine, emits it into intState3.
 */
internal class EmitHomeScrollCoroutine(
    private val viewModel: GxybMainViewModel,
    private val index: Int
) {
    suspend operator fun invoke() {
        viewModel.intState3.emit(index)
    }
}
