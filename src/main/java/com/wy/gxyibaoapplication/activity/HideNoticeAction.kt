/*
 * Hides the notice dialog by setting the activity's noticeDialog flag to false.
 */
package com.wy.gxyibaoapplication.activity

class HideNoticeAction(private val activity: GXYBMainActivity) : Function0<Unit> {
    override fun invoke() {
        activity.noticeDialog.value = false
    }
}
