/*
 * Holds fixed composable text slots for the delete-account prompt. The cancel ("取消") and confirm
 * ("确定") labels take a RowScope receiver, the same receiver as Button content, while the title and
 * warning are plain composables.
 */
package accountsetting

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

object DeleteAccountDialogs {

    val cancelButton: @Composable RowScope.() -> kotlin.Unit = { Text("取消") }

    val confirmButton: @Composable RowScope.() -> kotlin.Unit = {
        Text("确定")
    }

    val cancelAccountText: @Composable () -> Unit = {
        Text("注销账号")
    }

    /**
     * The warning says the account registered on this platform will be cancelled and must be
     * registered again before further use.
     */
    val warningText: @Composable () -> Unit = {
        Text(text = "本操作将会注销在本平台注册的账号,如需使用需再次重新注册。请确认操作")
    }
}
