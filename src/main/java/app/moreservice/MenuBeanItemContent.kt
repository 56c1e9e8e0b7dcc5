/*
 * Draws one menu entry as a centred column: a 40 dp icon, then a bold title, then a grey
 * description. The icon comes from the bean's web icon address through Coil, and the bundled
 * resource id fills in when nothing can be loaded. Both texts come from toString on the bean's
 * fields, so a missing value becomes the text "null"; that text, and "NULL", are cleared to empty
 * so nothing is shown. The composable keeps no state of its own; everything it draws is read from
 * the bean given at construction.
 */
package app.moreservice

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.wy.gxyibaoapplication.bean.MenuBean
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function2

/**
 * Holds the menu bean whose icon and texts the composable body draws.
 */
class MenuBeanItemContent(private val bean: MenuBean) : Lambda<Unit>(2) {

    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(start = 5.dp, top = 14.dp, end = 5.dp, bottom = 18.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The request is rebuilt on each recomposition; crossfade fades the loaded icon in
            // over the placeholder.
            val request = ImageRequest.Builder(LocalContext.current)
                .data(bean.webIcon)
                .crossfade(true)
                .build()
            // The local resource stands in while loading, on error and when there is no icon URL
            val painter = rememberAsyncImagePainter(
                model = request,
                placeholder = painterResource(bean.resouceID),
                error = painterResource(bean.resouceID),
                fallback = painterResource(bean.resouceID),
                contentScale = ContentScale.Crop
            )
            // Crop scales the icon to fill the 40 by 40 dp box and cuts off whatever overflows.
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.padding(0.dp).size(40.dp, 40.dp),
                contentScale = ContentScale.Crop
            )
            Spacer(modifier = Modifier.padding(horizontal = 2.dp))
            // For example, a null menuName gives "null" from toString, takeUnless turns that into
            // null and orEmpty into an empty title; a long title is cut to one line with an
            // ellipsis.
            val title = bean.menuName.toString().takeUnless { it == "null" || it == "NULL" }.orEmpty()
            Text(
                text = title,
                color = Color.Black,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Spacer(modifier = Modifier.padding(horizontal = 3.dp))
            // The description uses the same null filter as the title but has no line limit, so
            // long text wraps.
            val desc = bean.description.toString().takeUnless { it == "null" || it == "NULL" }.orEmpty()
            Text(
                text = desc,
                color = Color(0xFF999999),
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
