/*
 * Calls checkPermissions on the held permission state and hands LocationPermissionAction to it as
 * continueFun, so the location event is posted through that check.
 */
package app.home

import app.webview2.checkPermissions
import com.google.accompanist.permissions.MultiplePermissionsState

class LocationRequestAction(
    private val host: MultiplePermissionsState
) : Function0<Unit> {
    override fun invoke() {
        checkPermissions(
            multiplePermissionsState = host,
            continueFun = LocationPermissionAction
        )
    }
}
