package app.moreservice

import androidx.lifecycle.viewModelScope
import app.privobex.nav2.EmitScrollInitJob
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import m0.c0_2
import w.s1_2

class MainRefreshCallback(
    private val mainViewModel: GxybMainViewModel,
    private val listRef: Ref.ObjectRef<s1_2>
) : c0_2 {
    override fun a() {
        // Index is read when a() fires, before launch, so the coroutine uses the callback-time
        // value.
        val currentIndex = listRef.element.e()
        mainViewModel.viewModelScope.launch {
            EmitScrollInitJob(mainViewModel, currentIndex)
        }
    }
}
