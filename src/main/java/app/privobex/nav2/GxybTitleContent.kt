/*
 * Composable body that shows YbNewsPage for the view model's news type, skipping its work when the
 * changed bits say nothing changed.
 */
package app.privobex.nav2

import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel
import kotlin.jvm.internal.Lambda
import news.yb.YbNewsPage
import ui.composeWith

class GxybTitleContent(
    val navController: NavController,
    val viewModel: GxybMainViewModel
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Mask 11 keeps the low changed bits, and the body is skipped only when they equal 2 and
        // the composer is skipping. A changed value of 0 gives 0 and 11 = 0, not 2, so the body
        // runs.
        if ((p2 and 11) != 2 || !p1.skipping) {
            // If repository or its newsType is null, toString() passes the text "null" as the type.
            composeWith(p1, 0) {
            YbNewsPage(
                navController,
                viewModel.repository?.newsType.toString(),
            )
            }
        } else p1.skipToGroupEnd()
    }

}
