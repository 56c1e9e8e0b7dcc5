/*
 * Effect for a news screen. It records the time the screen enters composition and returns a
 * NewsExitHandler that shares the same state.
 */
package app.privobex.nav2

import androidx.activity.ComponentActivity
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import com.wy.gxyibaoapplication.bean.YbNewsData

internal class NewsDisposableEffect(
    private val newsData: YbNewsData?,
    private val durationState: MutableState<Long>,
    private val activity: ComponentActivity
) : (DisposableEffectScope) -> DisposableEffectResult {
    /**
     * The handler gets the same durationState instance, so at disposal it sees the timestamp
     * written here.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // 进入组合时执行
        durationState.value = System.currentTimeMillis()
        return NewsExitHandler(newsData, activity, durationState)
    }
}
