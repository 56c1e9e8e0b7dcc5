/*
 * Draws a one-line title bar inside padding: a black back arrow that runs leftClick, a bold
 * centred title, and optional trailing content after it.
 */
package app.webview2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

object NavBarTitle{
    // 左侧显示一个按钮，右侧可以传入一些组件，中间显示title
    @Composable
    fun showTitleBar(
        navCtrl: NavController,
        title: String = "",
        content: (@Composable () -> Unit)? = null,
        leftClick:() -> Unit
    ){
        Box(modifier = Modifier
            .padding(horizontal = 12.dp, vertical = 5.dp)
            .fillMaxWidth()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The arrow has no content description, so accessibility services get no label,
                // and its touch area is only the icon's own size.
                Icon(
                    imageVector = Icons.Default.ArrowBack,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(horizontal = 0.dp)
                        .clickable { leftClick.invoke() },
                    tint = Color.Black
                )
                // Weight 1 gives the title all width left after the arrow and trailing content, so
                // long titles end in an ellipsis on one line; centring is within that leftover
                // span, not the whole bar.
                Text(
                    text = title,
                    modifier = Modifier.weight(1f),
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1
                )
                // Null content draws nothing, leaving the title's span to reach the right edge.
                content?.invoke()
            }
        }
    }
}
