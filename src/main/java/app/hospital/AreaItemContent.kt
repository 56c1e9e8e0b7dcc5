/*
 * Bundles an area and its click callback as a composable lambda that draws them through AreaItem.
 */
package app.hospital

import androidx.compose.runtime.Composable
import com.wy.gxyibaoapplication.bean.SzyxAreaBean

class AreaItemContent(
    val area: SzyxAreaBean,
    val onClick: () -> Unit,
    val changed: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        AreaItem(area, onClick)
    }
}
