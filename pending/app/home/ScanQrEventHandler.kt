package app.home

import androidx.activity.ComponentActivity
import app.webview2.PermissionRequestHelper
import kotlin.jvm.functions.Function0

class ScanQrEventHandler(
    private val activity: ComponentActivity,
    private val host: x8.a_2
) : Function0<Unit> {
    /**
     * ScanQrAction is handed to the permission helper as its callback instead of running directly.
     */
    override fun invoke() {
        PermissionRequestHelper.checkPermissions(
            host = host,
            callback = ScanQrAction
        )
    }
}
