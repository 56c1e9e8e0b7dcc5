/*
 * Passes its fixed MenuBean to onMenuSelected when invoked. A call is dropped when
 * AppUtils.isFastClick reports a fast click.
 */
package app.webview2

import app.privobex.util.AppUtils
import com.wy.gxyibaoapplication.bean.MenuBean

internal class MenuClickLambda(
    private val onMenuSelected: (MenuBean) -> Unit,
    private val menu: MenuBean,
) : Function0<Unit> {
    override operator fun invoke() {
        if (!AppUtils.isFastClick()) {
            onMenuSelected(menu)
        }
    }
}
