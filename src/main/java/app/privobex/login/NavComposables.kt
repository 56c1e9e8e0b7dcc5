/*
 * Holds the snackbar composables that MainScreen installs in its Scaffold. For each snackbar, the
 * host logs its message and then shows ErrorMessage with an action that asks for the system
 * settings to open.
 */
package app.privobex.login

import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import app.webview2.ErrorMessage
import com.wy.gxyibaoapplication.config.logd

internal object NavComposables {
    val snackbarContent: @Composable (SnackbarData) -> Unit = { data ->
        ("action Label= " + data.message).logd()
        ErrorMessage(data, OpenSystemSettingAction)
    }

    val bottomBarContent: @Composable (SnackbarHostState) -> Unit = {
        SnackbarHost(hostState = it, snackbar = snackbarContent)
    }
}
