/*
 * Hides the custom content dialog by clearing the activity's customToast flag.
 */
package com.wy.gxyibaoapplication.activity

class DismissCustomToastAction(private val activity: GXYBMainActivity) : Function0<Unit> {
    override fun invoke() {
        activity.customToast.value = false
    }
}
