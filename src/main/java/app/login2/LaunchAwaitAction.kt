package app.login2

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchAwaitAction(private val scope: CoroutineScope, private val stateHolder: ModalBottomSheetState) : () -> Unit {
    override fun invoke() {
        // Launches on the given scope, so invoke returns before show() finishes.
        scope.launch {
            stateHolder.show()
        }
    }
}
