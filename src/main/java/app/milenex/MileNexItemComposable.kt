package app.milenex

import com.wy.gxyibaoapplication.compose_ui.page.gxyb.mileNex.MileNexViewModel
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import kotlin.jvm.functions.Function2

/**
 * 收信中心-列表中的item
 */
class MileNexItemComposable(private val navController: NavController,private val index: Int,private val item: MileNexInfo,private val viewModel: MileNexViewModel,private val onClick: (mileNexItem: MileNexInfo) -> Unit,private val changed: Int):Function2<Composer, Int, Unit>{
    override fun invoke(p1: Composer, p2: Int) {
        // Calls MileNexListItem again with the captured arguments; p2 is ignored and the
        // lowest bit of changed is always set.
        MileNexListItem(navController, index, item, viewModel, onClick, p1, changed or 1)
    }
}
