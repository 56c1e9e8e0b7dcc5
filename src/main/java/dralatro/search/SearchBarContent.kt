/*
 * Draws the decoration around a text field: a 35 dp row with rounded corners and a border, the
 * field on the left and a search icon on the right. The caller passes innerTextField in, and this
 * code decides where it sits. A grey placeholder shows only while hint is an empty string. A click
 * on the icon runs onClear. remember wraps onClear once for each onClear value, so recomposition
 * does not create a new click lambda.
 */
package dralatro.search

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class SearchBarContent(private val hint: String, private val onClear: () -> Unit) {
    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        // The outer padding comes before the border, so the border sits 5 dp in from each side.
        // The later zero start padding adds nothing.
        Row(
            modifier = Modifier
                .padding(horizontal = 5.dp, vertical = 0.dp)
                .fillMaxWidth()
                .height(35.dp)
                .padding(start = 0.dp)
                .border(1.dp, Color(0xFFDBDBDB), shape = RoundedCornerShape(17.dp))
        ) {
            // Weight 1 gives the field all the width that the icon and spacers leave.
            Box(
                modifier = Modifier
                    .padding(start = 18.dp)
                    .weight(1f)
                    .fillMaxHeight(),
                contentAlignment = Alignment.CenterStart
            ) {
                // Placeholder while the field is empty
                if (hint == "") {
                    Text(
                        text = "请输入关键字搜索",
                        color = Color(0xFF999999),
                        fontSize = 14.sp
                    )
                }
                // The field is drawn after the placeholder, so it sits on top of it inside the
                // Box.
                innerTextField()
            }
            Row(
                modifier = Modifier.fillMaxHeight(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon shows the search glyph, but its click runs onClear. With a null content
                // description, screen readers do not announce it.
                Icon(
                    imageVector = Icons.Filled.Search,
                    contentDescription = null,
                    modifier = Modifier
                        .clickable(onClick = remember(onClear) { ActionWrapper(onClear) }),
                    tint = Color.Black
                )
                // This spacer's width comes only from its padding: 2 dp on each side, 4 dp in all.
                Spacer(
                    modifier = Modifier
                        .padding(horizontal = 2.dp)
                )
            }
            // Adds 6 dp on each side, which leaves 12 dp of space before the row's right edge.
            Spacer(
                modifier = Modifier.padding(horizontal = 6.dp)
            )
        }
    }
}
