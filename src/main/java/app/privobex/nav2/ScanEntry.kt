package app.privobex.nav2

import android.content.Context
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel

/** A scanned code: looks it up among the zones ([pelbeVikListCoroutine]) on the ViewModel's IO scope. */
fun launchPelbeVikList(viewModel: GxybMainViewModel, qrCode: String, context: Context) =
    viewModel.launchIO(false) { viewModel.pelbeVikListCoroutine(qrCode, context) }
