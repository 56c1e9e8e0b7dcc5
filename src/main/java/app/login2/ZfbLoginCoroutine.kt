/*
 * Fetches an auth code on the main dispatcher through AlipayAuthCodeCoroutine. If a code comes
 * back, it launches zfbAuthCodeCoroutine with it via the view model's launchIO.
 */
package app.login2

import android.app.Activity
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.login.LoginViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ZfbLoginCoroutine(
    private val viewModel: LoginViewModel,
    private val activity: Activity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val authCode = withContext(
            Dispatchers.Main,
            AlipayAuthCodeCoroutine(
                viewModel,
                activity
            )
        )
        // A null auth code ends the login with nothing further launched.
        if (authCode != null) {
            viewModel.launchIO { zfbAuthCodeCoroutine(viewModel, authCode, activity) }
        }
    }
}
