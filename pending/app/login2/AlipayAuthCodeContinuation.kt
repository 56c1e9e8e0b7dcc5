package app.login2

import com.wy.gxyibaoapplication.compose_ui.page.gxyb.login.LoginViewModel

internal class AlipayAuthCodeContinuation(private val viewModel: LoginViewModel) {
    private var result: Any? = null
    private var resultFlags: Int = 0

    suspend operator fun invoke(result: Any?): Any? {
        // Stores the passed result; verifyAuth below receives null for both arguments.
        this.result = result
        // High bit marks the call as a resumption.
        resultFlags = resultFlags or 0x80000000.toInt()
        return viewModel.verifyAuth(null, null)
    }
}
