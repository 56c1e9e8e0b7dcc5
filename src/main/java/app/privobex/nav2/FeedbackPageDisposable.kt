/*
 * Reports leaving the feedback page on dispose. The start time sent is whatever value the paired
 * effect last wrote into entryTime.
 */
package app.privobex.nav2

import androidx.activity.ComponentActivity
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

class FeedbackPageDisposable(
    val activity: ComponentActivity,
    val entryTime: MutableState<Long>
) : DisposableEffectResult {
    override fun dispose() {
        UmengReportOpsEx.reportPageLeave(
            activity,
            viewName = "反馈意见",
            eventId = "Feedback_page",
            startTime = entryTime.value
        )
    }
}
