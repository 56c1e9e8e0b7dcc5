/*
 * Holds text composables for an agreement dialog: two button labels and a title.
 */
package app.privacy

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

object AgreementComposables {

    /**
     * Button content taking RowScope, showing 不同意 (disagree) in blue at 16 sp.
     */
    val buttonLambdaEmpty: @Composable RowScope.() -> Unit = {
        Text(text = "不同意", color = Color(0xFF1B65B9), fontSize = 16.sp)
    }
    /**
     * Button content showing 同意 (agree) in black.
     */
    val buttonLambdaColored: @Composable RowScope.() -> Unit = {
        Text(text = "同意", color = Color.Black, fontSize = 16.sp)
    }

    /**
     * Title 用户协议和隐私政策 (user agreement and privacy policy), bold and centred across the full width.
     */
    val agreementTextLambda: @Composable () -> Unit = {
        Text(
            text = "用户协议和隐私政策",
            modifier = Modifier.fillMaxWidth(),
            color = Color.Black,
            fontSize = 16.sp,
            fontWeight = FontWeight.W700,
            textAlign = TextAlign.Center,
        )
    }

}
