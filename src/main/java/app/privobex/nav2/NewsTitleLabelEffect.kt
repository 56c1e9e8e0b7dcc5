/*
 * Turns the news item's title codes "tzgg", "zcjd" and "zcfg" into Chinese headings in the title
 * state.
 */
package app.privobex.nav2

import androidx.compose.runtime.MutableState
import com.wy.gxyibaoapplication.bean.YbNewsData
import kotlinx.coroutines.CoroutineScope

internal class NewsTitleLabelEffect(
    private val news: YbNewsData?,
    private val titleState: MutableState<String>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Any other code, including null, leaves the title unchanged.
        when (news?.title) {
            "tzgg" -> titleState.value = "通知公告"
            "zcjd" -> titleState.value = "政策解读"
            "zcfg" -> titleState.value = "政策法规"
            else -> Unit
        }
    }
}
