/*
 * Holds a menu item, an index and a click callback so that MenuCell can later be called as a
 * composable with no parameters. The changed and defaultMask values are stored alongside them.
 */
package app.moreservice

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.wy.gxyibaoapplication.bean.MenuBean
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function2

class MenuItemWrapper(
    private val item: MenuBean,
    private val flags: Int,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val defaultMask: Int
) : Lambda<Unit>(2) {

    @Composable
    operator fun invoke() {
        // Passes the captured this.flags as the index.
        MenuCell(item, this.flags, onClick)
    }
}
