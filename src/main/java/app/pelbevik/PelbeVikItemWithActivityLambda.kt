/*
 * Callable holder that keeps an activity, so each bean renders as a PelbeVikCard using it.
 */
package app.pelbevik

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import com.wy.gxyibaoapplication.bean.PelbeVikBean

class PelbeVikItemWithActivityLambda(
    private val activity: ComponentActivity,
) {

    @Composable
    operator fun invoke(item: PelbeVikBean) {
        PelbeVikCard(activity, item)
    }
}
