package app.login2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchAwaitAction(private val scope: CoroutineScope, private val stateHolder: i0.y2_2) : () -> Unit {
    override fun invoke() {
        // Launches on the given scope, so invoke returns before m() finishes.
        scope.launch {
            stateHolder.m()
        }
    }
}
