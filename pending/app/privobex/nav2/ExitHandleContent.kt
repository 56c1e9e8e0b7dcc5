package app.privobex.nav2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import app.findpassword.FindPasswordContent
import kotlin.jvm.internal.Lambda

class ExitHandleContent(
    val navController: NavController,
    val handleState: MutableState<String>
) :
    Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // A value of 2 in bits masked by 11 means no input changed; the body is skipped only if
        // the composer also allows it.
        if ((p2 and 11) != 2 || !p1.skipping) {
            // Keyed on handleState, so the updater is rebuilt only when a different state object
            // arrives.
            val titleUpdater = remember(handleState) { TitleStateUpdater(handleState) }
            FindPasswordContent(navController, titleUpdater, null, p1, 8, 4)
        } else p1.skipToGroupEnd()
    }

}
