package app.privobex.nav2

import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel
import kotlin.jvm.internal.Lambda

class GxybTitleContent(
    val navController: NavController,
    val viewModel: GxybMainViewModel
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        if ((p2 and 11) != 2 || !p1.skipping) {
            // If menuState5 or its title is null, toString() passes the text "null" as the title.
            YbNewsPage(
                navController,
                viewModel.menuState5?.title.toString(),
                null,
                p1,
                8,
                4
            )
        } else p1.skipToGroupEnd()
    }

}
