/*
 * Holds fixed composable text slots for the logout prompt: cancel ("取消") and confirm ("确定") labels
 * with a RowScope receiver for button content, plus a "退出登录" title and a "确认退出账号" confirmation
 * line.
 */
package accountsetting

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

object LogoutDialogs {

    val cancelButton: @Composable RowScope.() -> kotlin.Unit = {
        Text(text = "取消")
    }

    val confirmButton: @Composable RowScope.() -> kotlin.Unit = {
        Text("确定")
    }

    val logoutText: @Composable (() -> Unit) = {
        Text(text = "退出登录")
    }

    val confirmLogoutText: @Composable () -> Unit = {
        Text(text = "确认退出账号")
    }
}
