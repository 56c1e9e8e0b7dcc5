/*
 * Composable building blocks that draw one MenuBean entry each, as a wide icon-and-text row, a
 * grid cell with an icon above the name, a gray placeholder cell, or a list row ending in an
 * arrow. Every remote icon comes from menu.webIcon through Coil's async painter with crossfade,
 * and only CommonMenuView falls back to the local image menu.resouceID. The grid cells cut
 * menuName into lines of charsPerLine characters inside a LaunchedEffect and keep them in
 * remembered state, so the name lines appear one frame after the icon. The cells that take a
 * callback pass the same MenuBean back to onMenuSelected on tap, with indication set to null so no
 * ripple is drawn.
 */
package app.webview2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.beltadex.guigangyibao.R
import com.wy.gxyibaoapplication.bean.MenuBean
import kotlin.math.ceil
import kotlin.math.min

/**
 * Shows a 68dp icon beside a column with the name at 26sp over the description at 18sp. It has no
 * click handler.
 */
@Composable
fun IconTitleMenuItem(menu: MenuBean) {
    Row(modifier = Modifier.padding(horizontal = 12.dp, vertical = 15.dp)) {
        Image(
            painter = rememberAsyncImagePainter(
                ImageRequest.Builder(LocalContext.current).data(data = menu.webIcon).apply(block = {
                    crossfade(true)
                })
                    .build(),
            ),
            contentDescription = null,
            modifier = Modifier.size(68.dp),
            contentScale = ContentScale.Fit
        )
        Column(
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(text = menu.menuName, color = Color.Black, fontSize = 26.sp)
            Spacer(modifier = Modifier.padding(vertical = 1.5.dp))
            Text(text = menu.description.toString(), color = Color(0xFF999999), fontSize = 18.sp)
        }
    }
}

/**
 * Grid cell with a 40dp icon over the wrapped name. Until webIcon loads, and when it fails or is
 * null, the painter shows the local resource menu.resouceID, so the cell is never blank.
 */
@Composable
fun CommonMenuView(menu: MenuBean, shape: Shape = RectangleShape, iconModifier: Modifier = Modifier, charsPerLine: Int = 4, onMenuSelected: (MenuBean) -> Unit = {}) {
    var lines by remember { mutableStateOf(listOf<String>()) }
    // Keyed on the name and charsPerLine, so the split reruns when a reused item gets another
    // menu. The first frame draws no name lines, because lines starts empty.
    LaunchedEffect(menu.menuName, charsPerLine) {
        // Split the menu name into lines of charsPerLine characters
        val length = menu.menuName.length
        // Rounds up so a short last line still counts. For a 9-character name and charsPerLine 4,
        // 9 / 4 = 2.25 gives 3 lines: 0..4, 4..8 and 8..9. An empty name gives 0 lines, so only
        // the icon shows.
        val lineCount = ceil(length.toDouble() / charsPerLine).toInt()
        val chunks = ArrayList<String>()
        for (index in 0 until lineCount) {
            // min clamps the last chunk's end to the name length, which keeps substring in bounds
            // when the length is not a multiple of charsPerLine.
            val end = min((index + 1) * charsPerLine, length)
            chunks.add(menu.menuName.substring(index * charsPerLine, end))
        }
        // Assigning the state replaces the whole list, and that triggers the recomposition that
        // draws the Text lines below.
        lines = chunks
    }
    Column(
        modifier = Modifier
            .padding(0.dp)
            .composed {
                // Inside composed, the remembered interaction source belongs to this modifier
                // instance. A null indication means a tap shows no visual feedback.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    onMenuSelected.invoke(menu)
                }
            },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The same local resource serves as placeholder, error and fallback image, and
        // ContentScale.Fit keeps the whole image inside the bounds.
        val painter = rememberAsyncImagePainter(
            model = ImageRequest.Builder(LocalContext.current)
                .data(data = menu.webIcon)
                .apply(block = {
                    crossfade(true)
                }).build(),
            placeholder = painterResource(menu.resouceID),
            error = painterResource(menu.resouceID),
            fallback = painterResource(menu.resouceID),
            contentScale = ContentScale.Fit
        )
        // The Surface clips the icon to the caller's shape. The caller's iconModifier comes first
        // in the chain, ahead of the fixed 40dp size.
        Surface(shape = shape) {
            Image(
                painter = painter,
                contentDescription = null,
                modifier = iconModifier.padding(0.dp).size(40.dp),
                contentScale = ContentScale.Fit
            )
        }
        Spacer(modifier = Modifier.padding(vertical = 2.dp))
        // Each chunk gets its own centered Text, so the lines stack in the Column in split order.
        lines.forEach { line ->
            Text(
                text = line,
                color = Color.Black,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

/**
 * A variant of CommonMenuView with no local fallback, so the icon area stays empty while loading
 * or after a failure. The 24dp icon has 8dp padding on each side, 8 + 24 + 8 = 40dp, the same box
 * size as CommonMenuView's icon.
 */
@Composable
fun MenuView(menu: MenuBean, shape: Shape = RectangleShape, iconModifier: Modifier = Modifier, charsPerLine: Int = 4, onMenuSelected: (MenuBean) -> Unit = {}) {
    var lines by remember { mutableStateOf(listOf<String>()) }
    // The split of CommonMenuView, rerun when the name or charsPerLine changes. Example: a 6-character name with charsPerLine 4
    // gives lines of 4 and 2 characters.
    LaunchedEffect(menu.menuName, charsPerLine) {
        // Split the menu name into lines of charsPerLine characters
        val length = menu.menuName.length
        val lineCount = ceil(length.toDouble() / charsPerLine).toInt()
        val chunks = ArrayList<String>()
        for (index in 0 until lineCount) {
            val end = min((index + 1) * charsPerLine, length)
            chunks.add(menu.menuName.substring(index * charsPerLine, end))
        }
        lines = chunks
    }
    // Here clickable is applied directly, and its interaction source is remembered in the
    // composable's own body.
    Column(
        modifier = Modifier
            .padding(0.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                onMenuSelected.invoke(menu)
            },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val painter = rememberAsyncImagePainter(
            ImageRequest.Builder(LocalContext.current)
                .data(data = menu.webIcon)
                .apply(block = {
                    crossfade(true)
                }).build()
        )
        Surface(shape = shape) {
            Image(
                painter = painter,
                contentDescription = null,
                modifier = iconModifier.padding(8.dp).size(24.dp),
                contentScale = ContentScale.Fit
            )
        }
        Spacer(modifier = Modifier.padding(vertical = 2.dp))
        lines.forEach { line ->
            Text(
                text = line,
                color = Color.Black,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

/**
 * Placeholder cell laid out like a grid cell: a 40dp empty square, a 2dp gap and a text of count
 * repeated characters. The default 4 matches the default charsPerLine, so the width follows a
 * one-line name.
 */
@Composable
fun CharAvatar(count: Int = 4) {
    Column(
        modifier = Modifier.background(Color.Gray).padding(0.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // 这里用空盒子占位，你可以换成图标
        Spacer(
            modifier = Modifier
                .padding(0.dp)
                .size(40.dp)
        )
        Spacer(modifier = Modifier.padding(vertical = 2.dp))
        Text(
            text = "一".repeat(count),
            color = Color.Gray,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * Full-width list row: a 32dp remote icon, the bold name over the description, then a local arrow
 * image. A tap anywhere on the row reports the menu.
 */
@Composable
fun MenuItemWithArrow(menu: MenuBean, onMenuSelected: (MenuBean) -> Unit = {}) {
    Row(
        modifier = Modifier
            .padding(start = 20.dp)
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { onMenuSelected.invoke(menu) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = rememberAsyncImagePainter(
                ImageRequest.Builder(LocalContext.current)
                    .data(data = menu.webIcon)
                    .apply(block = {
                        crossfade(true)
                    }).build()
            ),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            contentScale = ContentScale.Fit,
        )
        Spacer(modifier = Modifier.padding(horizontal = 7.dp))
        // weight(1f) gives the text column all the width left after the icon and spacer, which
        // pushes the arrow to the row's right end.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = menu.menuName,
                color = Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.padding(vertical = 5.dp))
            // orEmpty turns a null description into an empty line, so the row keeps its height.
            Text(
                text = menu.description.orEmpty(),
                fontSize = 12.sp,
                color = Color(0xFF999999),
                fontWeight = FontWeight.Bold
            )
        }
        // The arrow is a bundled mipmap and needs no network load.
        Image(
            painter = painterResource(R.mipmap.hz_main_search_menu_right_arrow),
            contentDescription = null,
            modifier = Modifier.size(17.dp),
            contentScale = ContentScale.Fit,
        )
    }
}
