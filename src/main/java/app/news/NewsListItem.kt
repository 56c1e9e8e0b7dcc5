/*
 * Draws one notice row: the title, cut to two lines with an ellipsis, the creation time beneath
 * it, and a divider. Tapping anywhere in the padded column runs `OpenWebViewAction`, built from
 * this notice and the nav controller.
 */
package app.news

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

/** One zone notice in the notices list: its title and time; a tap opens it in html_view. */
@Composable
fun NewsListItem(notice: NoticeData, navCtrl: NavController) {
    // `clickable` comes before `padding`, so the padding is part of the tap area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = OpenWebViewAction(notice, navCtrl))
            .padding(horizontal = 12.dp, vertical = 10.dp)
    ) {
        // A null title shows as empty text; `createTime` below is handled the same way.
        Text(
            text = notice.title.orEmpty(),
            color = Color.Black,
            fontSize = 14.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
        Spacer(modifier = Modifier.padding(vertical = 3.dp))
        Text(text = notice.createTime.orEmpty(), color = Color(0xFF999999), fontSize = 12.sp)
    }
    // The divider is a sibling of the column, so it sits outside the tap area.
    Divider(color = Color(0xFFF0F0F0))
}
