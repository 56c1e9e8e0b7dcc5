/*
 * Closes the given modal bottom sheet. Both invoke and hide() suspend, so callers must launch it
 * from a coroutine.
 */
package app.login2

import androidx.compose.material.ModalBottomSheetState

class LoginPageEffect(
    private val stateHolder: ModalBottomSheetState
) {
    /**
     * Only forwards to stateHolder.hide().
     */
    suspend operator fun invoke() {
        invokeSuspend()
    }

    private suspend fun invokeSuspend() {
        stateHolder.hide()
    }

}
