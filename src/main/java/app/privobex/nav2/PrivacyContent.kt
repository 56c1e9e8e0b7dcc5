/*
 * Composable that shows the privacy policy in a plain web page and registers a Unit-keyed effect
 * that passes exitHandle and the view model to BooleanDisposable.
 */
package app.privobex.nav2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import app.webview2.ShowPlainWebPage
import com.wy.gxyibaoapplication.config.ServerSettings
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel

@Composable
fun PrivacyContent(
    exitHandle: Boolean?,
    viewModel: GxybMainViewModel
) {
    DisposableEffect(Unit, PrivacyExitDisposableEffect(exitHandle, viewModel))


    // The URL is built from the configured base URL each time this composes.
    ShowPlainWebPage(url = "${ServerSettings.baseUrl}/privacy/ggzhyb.html")
}
