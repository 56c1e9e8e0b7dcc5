package app.home

import app.webview2.PermissionRequestHelper
import kotlin.jvm.functions.Function0

class LocationRequestAction(
    private val host: x8.a_2
) : Function0<Unit> {
    /**
     * LocationPermissionAction runs as the permission helper's callback, not directly.
     */
    override fun invoke() {
        PermissionRequestHelper.checkPermissions(
            host = host,
            callback = LocationPermissionAction
        )
    }
}
