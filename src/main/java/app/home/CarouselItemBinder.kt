/*
 * Makes a carousel item clickable with no ripple and wires it to CarouselClickAction for the given
 * index.
 */
package app.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.navigation.NavController
import com.wy.gxyibaoapplication.bean.HomeCarousel

fun Modifier.CarouselItemBinder(
    carouselTitle: ArrayList<HomeCarousel>,
    index: Int,
    navController: NavController
): Modifier {
    // composed lets each element remember its own interaction source, because remember needs a
    // composition.
    return this.composed {
        clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = CarouselClickAction(carouselTitle, index,navController)
        )
    }
}
