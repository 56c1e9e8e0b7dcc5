/*
 * Holds composable lambdas that take a MenuBean, and each one ignores its argument.
 */
package app.moreservice

import androidx.compose.runtime.Composable
import app.webview2.CharAvatar
import com.wy.gxyibaoapplication.bean.MenuBean

object MenuComposables {
    val iconLambda: @Composable (MenuBean) -> Unit = {
        CharAvatar()
    }
    val titleLambda: @Composable (MenuBean) -> Unit = {
        CharAvatar()
    }
    val subtitleLambda: @Composable (MenuBean) -> Unit = {
        CharAvatar()
    }
    /**
     * Draws MenuCell with a null item at position 0.
     */
    val cardLambda: @Composable (MenuBean) -> Unit = {
        MenuCell(null, 0)
    }
    val badgeLambda: @Composable (MenuBean) -> Unit = {
        CharAvatar()
    }
    /**
     * Draws ServiceIcon with a null item, position 0 and edit mode off.
     */
    val dividerLambda: @Composable (MenuBean) -> Unit = {
        ServiceIcon(null, 0, false)
    }
}
