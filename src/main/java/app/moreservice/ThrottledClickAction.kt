/*
 * Wraps a click callback. The callback runs only when AppUtils.isFastClick returns false;
 * otherwise the click is dropped.
 */
package app.moreservice

import app.privobex.util.AppUtils
import kotlin.jvm.internal.Lambda


class ThrottledClickAction(
    private val action: () -> Unit
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        if (!AppUtils.isFastClick()) {
            action()
        }
    }
}
