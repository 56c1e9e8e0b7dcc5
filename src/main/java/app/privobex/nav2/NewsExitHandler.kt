/*
 * Disposal side of the news screen effect. It works out the news event id and acts only when that
 * id is present.
 */
package app.privobex.nav2

import androidx.activity.ComponentActivity
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import com.wy.gxyibaoapplication.bean.YbNewsData

internal class NewsExitHandler(
    private val newsData: YbNewsData?,
    private val activity: ComponentActivity,
    private val durationState: MutableState<Long>
) : DisposableEffectResult {
    // 在组合被销毁时被调用
    override fun dispose() {
        // If newsData, menuBean or eventId is null, the id becomes empty, and isNotBlank skips the
        // branch.
        val newsId = newsData?.menuBean?.eventId.orEmpty()
        if (newsId.isNotBlank()) {
            durationState.value
        }
    }
}
