package app.privobex.nav2

import androidx.compose.runtime.Composable
import app.webview2.ErrorMessage
import com.beltadex.guigangyibao.R
import f.k_2
import i0.b4_2
import i0.e4_2
import i0.v3_2
import o1.d_2
import w.r0_2
import x0.g_2
import z.h1_2

// Snackbar 相关及二维码图标的 @Composable lambda
internal object GuideComposables {
    /**
     * Kept as object values so each lambda is created once and reused.
     */
    val snackbarLambda: @Composable (v3_2) -> Unit = { data ->
        ErrorMessage(data,
            OpenSettingsAction
        )
    }
    
    val scaffoldLambda: @Composable (e4_2) -> Unit = { innerPadding ->
        b4_2.b(innerPadding,
            snackbar = snackbarLambda
        )
    }
    
    val emptyLambda: @Composable () -> Unit = {}
    /**
     * Fixed at 40 by 40, with a null content description.
     */
    val qrIconLambda: @Composable () -> Unit = {
        r0_2.a(
            painter = k_2.F(R.mipmap.bar_qrcore),
            contentDescription = null,
            modifier = h1_2.n(g_2.a_2.a, 40f, 40f),
            contentScale = d_2.a_2.b
        )
    }
}
