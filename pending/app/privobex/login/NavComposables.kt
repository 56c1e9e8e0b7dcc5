package app.privobex.login

import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import app.webview2.ErrorMessage

internal object NavComposables {
    val snackbarContent: @Composable (SnackbarData) -> Unit = { data ->
        logD("action Label= " + data.message)
        ErrorMessage(data, OpenSystemSettingAction)
    }

    val bottomBarContent: @Composable (SnackbarHostState) -> Unit = {
        SnackbarHost(hostState = it, snackbar = snackbarContent)
    }
}
