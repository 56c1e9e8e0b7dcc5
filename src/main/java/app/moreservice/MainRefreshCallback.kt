/*
 * When the effect is disposed, it launches a job in the main view model's scope. That job passes
 * the last scroll position to EmitScrollInitJob.
 */
package app.moreservice

import androidx.lifecycle.viewModelScope
import app.privobex.nav2.EmitScrollInitJob
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.foundation.ScrollState

class MainRefreshCallback(
    private val mainViewModel: GxybMainViewModel,
    private val listRef: Ref.ObjectRef<ScrollState>
) : DisposableEffectResult {
    override fun dispose() {
        // Read here, before the launch, so the job uses the position at dispose time even if the
        // reference changes later.
        val currentIndex = listRef.element.value
        mainViewModel.viewModelScope.launch {
            EmitScrollInitJob(mainViewModel, currentIndex)(this)
        }
    }
}
