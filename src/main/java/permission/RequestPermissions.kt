package permission

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState

/**
 * Asks for those of [permissions] not yet granted when the caller enters composition (the request
 * is a side effect, so a recomposition asks nothing again).
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun RequestPermissions(permissions: List<String>) {
    val state = rememberMultiplePermissionsState(permissions)
    LaunchedEffect(Unit) {
        if (!state.allPermissionsGranted) state.launchMultiplePermissionRequest()
    }
}
