/*
 * Holds shared composable lambdas for the guide screens: a snackbar host, the snackbar content, an
 * empty slot and a QR icon.
 */
package app.privobex.nav2

import androidx.compose.runtime.Composable
import app.webview2.ErrorMessage
import com.beltadex.guigangyibao.R
import androidx.compose.ui.res.painterResource
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarData
import androidx.compose.ui.layout.ContentScale
import androidx.compose.foundation.Image
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.size

// Snackbar 相关及二维码图标的 @Composable lambda
internal object GuideComposables {
    /**
     * Every snackbar shown through this host is drawn as ErrorMessage, with OpenSettingsAction as
     * its action.
     */
    val snackbarLambda: @Composable (SnackbarData) -> Unit = { data ->
        ErrorMessage(data,
            OpenSettingsAction
        )
    }
    
    /**
     * Despite its name, the parameter is the SnackbarHostState; the host shows that state's
     * current snackbar through snackbarLambda.
     */
    val scaffoldLambda: @Composable (SnackbarHostState) -> Unit = { innerPadding ->
        SnackbarHost(innerPadding,
            snackbar = snackbarLambda
        )
    }
    
    val emptyLambda: @Composable () -> Unit = {}
    /**
     * Draws a fixed 40×40 dp icon with no content description, fitted inside the box.
     */
    val qrIconLambda: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.mipmap.bar_qrcore),
            contentDescription = null,
            modifier = Modifier.size(40.dp, 40.dp),
            contentScale = ContentScale.Fit
        )
    }
}
