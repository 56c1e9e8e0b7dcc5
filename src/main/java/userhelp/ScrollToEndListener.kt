package userhelp

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult

class ScrollToEndListener(private val scrollState: MutableState<Boolean>) : (TextLayoutResult) -> Unit {
    override fun invoke(layoutResult: TextLayoutResult) {
        // Set the state once the last laid-out line is ellipsized.
        val lastLine = layoutResult.lineCount - 1
        // The state is only ever set to true here, so it stays true after a later layout that
        // fits.
        if (layoutResult.isLineEllipsized(lastLine)) {
            scrollState.value = true
        }
    }
}
