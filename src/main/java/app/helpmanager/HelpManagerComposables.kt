/*
 * Holds the header item above the help list: one full-width image, scaled to fit and without a
 * content description. It is stored as a value, so HelpManagerPage passes the same lambda to item
 * on each recomposition.
 */
package app.helpmanager

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.beltadex.guigangyibao.R

object HelpManagerComposables {

    val itemContent: @Composable (LazyItemScope.() -> Unit) = {

        Image(
            painter = painterResource(R.mipmap.help_manager),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Fit
        )
    }

}
