/*
 * Holds the snackbar composables: paddingLambda hosts the snackbars of a SnackbarHostState and
 * draws each through contentLambda, which shows ErrorMessage with the open-system-settings action.
 */
package app.elromex.nav

import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import app.webview2.ErrorMessage

internal object DzpzComposables {
    @JvmField
    val contentLambda: @Composable (SnackbarData) -> Unit = { data ->
        ErrorMessage(data, OpenSystemSettingLambda)
    }

    @JvmField
    val paddingLambda: @Composable (SnackbarHostState) -> Unit = {
        SnackbarHost(it, snackbar = contentLambda)
    }
}
