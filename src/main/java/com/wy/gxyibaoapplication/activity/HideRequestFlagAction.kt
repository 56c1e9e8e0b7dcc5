/*
 * Dismisses HZMainActivity's dzpz dialog by setting its dzpzDialog flag to false.
 */
package com.wy.gxyibaoapplication.activity

class HideRequestFlagAction(private val activity: HZMainActivity) : Function0<Unit> {
    override fun invoke() {
        activity.dzpzDialog.value = false
    }
}
