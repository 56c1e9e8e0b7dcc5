/*
 * Calls checkPermissions on the held permission state with ScanQrAction as continueFun, so the
 * scan event is posted only through that permission check.
 */
package app.home

import androidx.activity.ComponentActivity
import app.webview2.checkPermissions
import com.google.accompanist.permissions.MultiplePermissionsState

class ScanQrEventHandler(
    private val activity: ComponentActivity,
    private val host: MultiplePermissionsState
) : Function0<Unit> {
    override fun invoke() {
        checkPermissions(
            multiplePermissionsState = host,
            continueFun = ScanQrAction
        )
    }
}
