package app.login2

import android.app.Activity
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.login.LoginViewModel
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.login.LoginViewModel.Companion.verifyAuth

internal class AlipayAuthCodeContinuation(private val viewModel: LoginViewModel, private val activity: Activity) {
    private var result: Any? = null
    private var resultFlags: Int = 0

    suspend operator fun invoke(result: Any?): Any? {
        // Stores the passed result; verifyAuth below receives it as the auth info.
        this.result = result
        // High bit marks the call as a resumption.
        resultFlags = resultFlags or 0x80000000.toInt()
        return viewModel.verifyAuth(result as String, activity)
    }
}
