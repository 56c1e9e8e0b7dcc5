package app.elromex.nav

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import com.wy.gxyibaoapplication.compose_ui.main.dzpz.DzpzMainViewModel
import ui.blankpage.BlankPage

/**
 * dzpz_blank 页面的内容：可跳过时跳过，否则绘制 BlankPage
 */
internal class DzpzPageContent(
    private val navController: NavHostController,
    private val activity: ComponentActivity,
    private val viewModel: DzpzMainViewModel
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The mask parses as ((changed and 0xB) xor 2) != 0. With changed = 2 it gives 0, so
        // BlankPage is skipped when the composer allows skipping. With changed = 3 it gives 1, so
        // BlankPage is drawn.
        if (changed and 0xB xor 2 != 0 || !composer.skipping) {
            BlankPage(navController, activity, viewModel, composer, 584)
        } else {
            composer.skipToGroupEnd()
        }
    }

}
