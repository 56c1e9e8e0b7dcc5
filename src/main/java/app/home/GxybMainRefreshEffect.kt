/*
 * Handles disposal of an effect by capturing the current scroll offset and passing it to
 * EmitHomeScrollCoroutine. The work is launched on the main view model's scope, which lives beyond
 * the composition being disposed.
 */
package app.home

import app.privobex.nav2.EmitHomeScrollCoroutine
import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.viewModelScope
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel
import kotlin.jvm.internal.Ref
import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.launch

class GxybMainRefreshEffect(
    private val mainViewModel: GxybMainViewModel,
    private val listStateRef: Ref.ObjectRef<*>
) : DisposableEffectResult {
    override fun dispose() {
        // The cast needs listStateRef to hold a ScrollState at dispose time, or it throws
        // ClassCastException. The position is read before launch, so it is the value at disposal.
        val scrollPosition = (listStateRef.element as ScrollState).value
        mainViewModel.viewModelScope.launch {
            EmitHomeScrollCoroutine(mainViewModel, scrollPosition)()
        }
    }
}
