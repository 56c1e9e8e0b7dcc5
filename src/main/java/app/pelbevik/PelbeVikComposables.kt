/*
 * Holds two composable lambdas for the zone list: a header and a per-item renderer. pageContent
 * draws a centred bold title above a full-width banner image. itemContent hands each bean to
 * PelbeVikBadge. Because both are values of function type, they can be passed directly wherever a
 * composable slot is expected.
 */
package app.pelbevik

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.beltadex.guigangyibao.R
import com.wy.gxyibaoapplication.bean.PelbeVikBean

object PelbeVikComposables {

    val pageContent: @Composable () -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The two equal weight(1f) spacers split the free row width evenly, which centres
                // the title.
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = "地方专区",
                    color = Color.Black,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                )
                Spacer(modifier = Modifier.weight(1f))
            }
            // A spacer with no size but 10.dp of vertical padding ends up 20.dp tall, since the
            // padding is added above and below.
            Spacer(modifier = Modifier.padding(vertical = 10.dp))
            // FillWidth scales the banner to the column width and keeps its aspect ratio, so its
            // height follows the image.
            Image(
                painter = painterResource(id = R.mipmap.img_pelbevik_top),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth,
            )
        }
    }

    /**
     * Renders one PelbeVikBean per call through PelbeVikBadge.
     */
    val itemContent: @Composable (PelbeVikBean) -> Unit = { item ->
        PelbeVikBadge(item)
    }
}
