/*
 * Serves as a DisposableEffect body: each invocation asks the view model to run initialLoad
 * through launchIO(false) and also launches NewsCardAutoScroll's invokeSuspend on
 * Dispatchers.Default inside the supplied scope, handing it the shared runningFlag, the news state
 * reference and newsPage. Neither launch is awaited, so the method returns at once with a
 * ResetRunningFlagEffect built on that same runningFlag, which becomes the effect's dispose
 * result.
 */
package app.home

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.wy.gxyibaoapplication.bean.NewsBean
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.bottomView.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class HomeDisposableEffect(
    private val viewModel: HomeViewModel,
    private val scope: CoroutineScope,
    private val runningFlag: Ref.BooleanRef,
    private val newsState: Ref.ObjectRef<State<ArrayList<NewsBean>?>>,
    private val newsPage: MutableState<Int>
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        viewModel.launchIO(false) {
            viewModel.initialLoad()
        }
        scope.launch(Dispatchers.Default) {
            NewsCardAutoScroll(runningFlag, newsState, viewModel, newsPage).invokeSuspend()
        }
        return ResetRunningFlagEffect(runningFlag)
    }
}
