package app.privobex.nav2

import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel
import kotlin.jvm.internal.Lambda

class MainNewsContent(
    val navController: NavController,
    val state: i0.s3_2,
    val viewModel: GxybMainViewModel,
    val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // A value of 2 in bits masked by 11 means nothing changed, so composition may be skipped.
        if ((p2 and 11) != 2 || !p1.skipping) {
            // changed and 112 keeps only bits 4 to 6 (0b1110000), then the fixed flags 520 are
            // ORed in.
            app.userhelp.UserHelpScreen(
                navController,
                state,
                viewModel,
                null,
                p1,
                changed and 112 or 520,
                8
            )
        } else p1.skipToGroupEnd()
    }

}
