/*
 * Decorates a search text field as a rounded grey bar 35 dp high. From left to right it holds a
 * search icon that runs the search action, a box that takes up the rest of the width, and a clear
 * icon that appears only when there is text. The box shows a hint while the query is empty and
 * draws the inner text field on top of it. SearchBarContent only captures the callbacks and the
 * query; each invoke passes them, together with the inner field it receives, to the private body.
 */
package app.moreservice

import androidx.compose.foundation.background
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
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function3

class SearchBarContent(
    private val searchAction: () -> Unit,
    flags: Int,
    private val query: String,
    private val clearAction: () -> Unit
) : Lambda<Unit>(3) {

    @Composable
    operator fun invoke(innerTextField: @Composable (() -> Unit)) {
        // Only the captured search action, query and clear action reach the body.
        SearchBarContentBody(innerTextField, searchAction, query, clearAction)
    }
}

/**
 * Stateless layout: the query decides whether the hint or the clear icon is shown, and the two
 * callbacks are the only way out of it.
 */
@Composable
private fun SearchBarContentBody(
    innerTextField: @Composable (() -> Unit),
    searchAction: () -> Unit,
    query: String,
    clearAction: () -> Unit
) {
    // Border and fill share one colour. The fill is clipped to the rounded shape, and an 18 dp
    // radius is more than half of the 35 dp height, so it is clamped to 17.5 dp and the ends
    // become half circles.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(35.dp)
            .border(0.5.dp, Color(0xFFF6F6F6), RoundedCornerShape(18.dp))
            .clip(RoundedCornerShape(18.dp))
            .background(Color(0xFFF6F6F6)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Horizontal padding applies to both sides, so this spacer is 12 dp wide.
        Spacer(modifier = Modifier.padding(horizontal = 6.dp))
        // Keyed on searchAction, so clickable keeps the same lambda across recompositions until a
        // different action is passed.
        val onSearchClick = remember(searchAction) { { searchAction() } }
        Icon(
            imageVector = Icons.Filled.Search,
            contentDescription = null,
            modifier = Modifier.clickable(onClick = onSearchClick),
            tint = Color(0xFF999999)
        )
        // weight(1f) gives this box all the width left over after the icons and spacers.
        Box(
            modifier = Modifier
                .padding(start = 10.dp)
                .weight(1f)
                .fillMaxHeight(),
            contentAlignment = Alignment.CenterStart
        ) {
            // Placeholder shown while nothing has been typed
            if (query.isEmpty()) {
                Text(text = "请输入搜索内容...", color = Color(0xFF999999), fontSize = 14.sp)
            }
            // The field is drawn after the hint, so it sits on top of the hint in the box.
            innerTextField()
        }
        Row(
            modifier = Modifier.fillMaxHeight(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With an empty query only the spacer is left here, so the field's box gets the width
            // the icon would have used.
            if (query.isNotEmpty()) {
                // Remembered per clear action, like the search click, so the lambda stays stable
                // while the icon is shown.
                val onClearClick = remember(clearAction) { { clearAction() } }
                Icon(
                    imageVector = Icons.Filled.Clear,
                    contentDescription = null,
                    modifier = Modifier.clickable(onClick = onClearClick),
                    tint = Color.Black
                )
            }
            // This spacer is 6 dp wide, 3 dp on each side.
            Spacer(modifier = Modifier.padding(horizontal = 3.dp))
        }
        Spacer(modifier = Modifier.padding(horizontal = 6.dp))
    }
}
