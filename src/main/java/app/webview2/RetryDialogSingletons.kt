/*
 * Shared composable lambdas for retry UI. Two black text labels are meant for a Row slot, and one
 * lazy-list item content lambda calls showLoading.
 */
package app.webview2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object RetryDialogSingletons {

    /**
     * 请重试
     */
    val RetryHintButtonLambda: @Composable RowScope.() -> Unit = {
        Text(text = "请重试", color = Color.Black)
    }

    /**
     * 重试
     */
    val RetryButtonLambda: @Composable RowScope.() -> Unit = {
        Text(text = "重试", color = Color.Black)
    }

    /**
     * The LazyItemScope receiver lets this be passed straight as item content in a lazy list.
     */
    val RetryItemContentLambda: @Composable LazyItemScope.() -> Unit = {
        showLoading()
    }
}
