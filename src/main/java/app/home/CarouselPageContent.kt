/*
 * Renders one page of the home-screen image carousel. The page is a Box made clickable by
 * CarouselItemBinder, and it holds a full-width image 112dp high that Coil loads asynchronously.
 * The pager calls invoke with its scope and a page index. That index picks both the carousel entry
 * whose img is loaded and the entry bound for clicks.
 */
package app.home

import androidx.navigation.NavController
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.google.accompanist.pager.PagerScope
import com.beltadex.guigangyibao.R
import com.wy.gxyibaoapplication.bean.HomeCarousel
import kotlin.jvm.functions.Function4

class CarouselPageContent(
    private val carousels: ArrayList<HomeCarousel>,
    private val navigator: NavController
) {
    /**
     * page indexes carousels directly, so it must be below carousels.size or the lookup throws
     * IndexOutOfBoundsException.
     */
    @Composable operator fun invoke(
        scope: PagerScope,
        page: Int
    ) {
        Box(modifier = Modifier.CarouselItemBinder(carousels, page, navigator)) {
            // The same banner_5 drawable is shown while loading, when the load fails and when img
            // is null. The crossfade then animates the swap to the loaded picture, and Crop fills
            // the 112dp box without distortion.
            Image(
                rememberAsyncImagePainter(
                    ImageRequest.Builder(LocalContext.current)
                        .data(carousels[page].img)
                        .crossfade(true)
                        .build(),
                    placeholder = painterResource(R.mipmap.banner_5),
                    error = painterResource(R.mipmap.banner_5),
                    fallback = painterResource(R.mipmap.banner_5),
                    contentScale = ContentScale.Crop
                ),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().height(112.dp),
                contentScale = ContentScale.Crop
            )
        }
    }
}
