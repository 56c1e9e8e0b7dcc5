package app.milenex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.mileNex.MileNexViewModel

/**
 * [NoticeItem] in the form the compiled list-item lambdas call it: with the composer and the
 * changed flags passed by hand.
 */
fun MileNexListItem(
    navController: NavController,
    index: Int,
    item: MileNexInfo,
    model: MileNexViewModel,
    onClick: (MileNexInfo) -> Unit,
    composer: Composer,
    changed: Int
) {
    val content: @Composable () -> Unit = { NoticeItem(navController, index, item, model, onClick) }
    @Suppress("UNCHECKED_CAST")
    (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
}
