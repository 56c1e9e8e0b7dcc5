package util

import app.privobex.util.AppUtils

/** Toasts for the home screen, with a guard against taps coming too fast. */
object MToast {
    fun showToast(message: String) = AppUtils.showToast(message)

    fun isFastClick(): Boolean = AppUtils.isFastClick()

    /** True when this tap is not too soon after the last one. */
    fun isClickAllowed(): Boolean = !AppUtils.isFastClick()
}
