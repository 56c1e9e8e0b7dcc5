/*
 * Click handler for the home notice query result. It flips a visibility flag only when the loaded
 * response carries non-blank data, and otherwise shows a toast.
 */
package app.home

import com.beltadex.lib_common.bean.BaseHttpResponse
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import util.MToast

internal class QueryResultToggleEffect(
    private val queryResultState: Ref.ObjectRef<State<BaseHttpResponse<HomeNoticeMsgBean>?>>,
    private val visibleState: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        // On an allowed click exactly one case applies: a null response shows the pending toast, a
        // non-null response with blank data shows its msg, and non-blank data flips visibility.
        if (MToast.isClickAllowed()) {
            if (queryResultState.element.value != null) {
                if (queryResultState.element.value?.data?.data.isNullOrBlank())
                    // If msg is null, toString shows the text "null".
                    MToast.showToast(message = queryResultState.element.value?.msg.toString())
            }

            if (queryResultState.element.value == null)
                MToast.showToast(message = "查询中...")

            // A null response also gives null data here, so it never toggles.
            if (!queryResultState.element.value?.data?.data.isNullOrBlank()) {
                visibleState.value = !visibleState.value
            }
        }
    }
}
