/*
 * Holds ready-made composable lambdas for account dialogs: button labels that run in a RowScope, a
 * centred bold title, and a boxed message about the unactivated credential. Each is a val built
 * once when the object is first used, so every caller gets the same lambda instance instead of a
 * new one on each recomposition. All labels are 16sp. The activate, unlock and login labels share
 * the colour 0xFF1B65B9. The unlock, skip-for-now, login and forgot-password labels are bold.
 */
package app.webview2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The RowScope receiver means a label lambda can only be invoked inside a Row, such as a Material
 * Button's content slot.
 */
object AccountDialogSingletons {

    /**
     * 暂不更新文本
     */
    val SkipUpdateButtonLambda: @Composable RowScope.() -> Unit = {
        Text(text = "暂不更新", fontSize = 16.sp, color = Color.DarkGray)
    }

    /**
     * 立即更新
     */
    val UpdateNowButtonLambda: @Composable RowScope.() -> Unit = {
        Text(text = "立即更新", fontSize = 16.sp, color = Color.Gray)
    }

    /**
     * 取消按钮文本
     */
    val CancelButtonLambda: @Composable RowScope.() -> Unit = {
        Text(text = "取消", fontSize = 16.sp, color = Color.Black)
    }

    /**
     * 激活按钮文本
     */
    val ActivateButtonLambda: @Composable RowScope.() -> Unit = {
        Text(text = "激活", fontSize = 16.sp, color = Color(0xFF1B65B9))
    }

    /**
     * 提示框标题
     */
    val TipDialogTitleLambda: @Composable () -> Unit = {
        Text(
            text = "提示", modifier = Modifier.fillMaxWidth(), color = Color.Black, fontSize = 16.sp,
            fontWeight = FontWeight.Bold, textAlign = TextAlign.Center
        )
    }

    /**
     * 未激活电子凭证内容
     */
    val NotActivatedContentLambda: @Composable () -> Unit = {
        Box(modifier = Modifier.fillMaxWidth().height(60.dp).padding(12.dp),
            contentAlignment = Alignment.Center) {
            // The height is set before the padding, so the 60dp box keeps 12dp on each side and
            // leaves 36dp of height for this one line of centred text.
            Text(text = "你还未激活电子凭证", color = Color.Black, fontSize = 16.sp)
        }
    }

    /**
     * 立即解锁按钮文本
     */
    val UnlockNowButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = "立即解锁", fontSize = 16.sp, color = Color(0xFF1B65B9),
            fontWeight = FontWeight.Bold
        )
    }

    /**
     * 暂时跳过
     */
    val SkipForNowButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = "暂时跳过", fontSize = 16.sp, color = Color.DarkGray,
            fontWeight = FontWeight.Bold
        )
    }

    /**
     * 立即登录
     */
    val LoginNowButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = "立即登录", fontSize = 16.sp, color = Color(0xFF1B65B9),
            fontWeight = FontWeight.Bold
        )
    }

    /**
     * 忘记密码
     */
    val ForgotPasswordButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = "忘记密码", fontSize = 16.sp, color = Color.DarkGray,
            fontWeight = FontWeight.Bold
        )
    }
}
