/*
 * Builds a DisposableEffect body that, when run, returns a BooleanDisposable holding the exit flag
 * as loadHtmlFlag together with the view model; the flag may be null.
 */
package app.privobex.nav2

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel

fun PrivacyExitDisposableEffect(
    exitHandle: Boolean?,
    viewModel: GxybMainViewModel
): DisposableEffectScope.() -> DisposableEffectResult = {
    BooleanDisposable(loadHtmlFlag = exitHandle, viewModel = viewModel)
}
