/*
 * Turns a modifier into a tappable one for a hospital row, where a tap runs HospitalSubmitAction
 * with the view model, hospital and navigation controller.
 */
package app.hospital

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.wy.gxyibaoapplication.bean.HospitalBean
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.szyx.SzyxViewModel

class HospitalClickableModifier(
    val viewModel: SzyxViewModel,
    val hospital: HospitalBean,
    val navController: NavController
) : @Composable (Modifier) -> Modifier {
    @Composable
    override fun invoke(modifier: Modifier): Modifier {
        // The interaction source is remembered so the same instance survives recomposition, and
        // the null indication means a tap shows no ripple or other press feedback.
        return modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = HospitalSubmitAction(viewModel, hospital, navController)
        )
    }
}
