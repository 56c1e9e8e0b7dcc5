package app.login2

import i0.y2_2

class LoginPageEffect(
    private val stateHolder: y2_2
) {
    /**
     * Only forwards to stateHolder.j().
     */
    suspend operator fun invoke() {
        invokeSuspend()
    }

    private suspend fun invokeSuspend() {
        stateHolder.j()
    }

}
