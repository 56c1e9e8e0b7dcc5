/*
 * Builds the root Compose screen for GXYBMainActivity: the navigation host, a blocking loading
 * animation, and several dialogs, each gated by a state flag. The flags live on the activity or
 * come from view-model flows collected as state. Flipping a flag recomposes this tree, which adds
 * or removes its dialog. Each dialog gets a small action object that clears its own flag, and that
 * is how dismissal flows back.
 */
package com.wy.gxyibaoapplication.activity

import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.beltadex.guigangyibao.R
import app.webview2.showVersionUpdateDialog
import app.webview2.showAgreeDialog
import app.webview2.showNoticeDialog
import app.webview2.showContentDialog
import androidx.compose.ui.draw.alpha
import app.privobex.nav2.MainScreen
import app.privacy.PrivacyDialog

class GxybMainContent(private val activity: GXYBMainActivity) {
    @OptIn(ExperimentalPermissionsApi::class)
    @Composable
    operator fun invoke() {
        // Covers storage and both location permissions, while permissionsState2 covers storage
        // alone.
        val permissionsState =
            rememberMultiplePermissionsState(
                listOf(
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.ACCESS_COARSE_LOCATION"
                )
            )
        val permissionsState2 =
            rememberMultiplePermissionsState(
                listOf(
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                )
            )
        // Keyed on Unit, so the effect runs once when this content enters composition and its
        // cleanup runs when it leaves. It receives both permission states.
        DisposableEffect(Unit, MainDisposableEffect(permissionsState2, activity, permissionsState))
        // Only the loading overlay below reads this value.
        val loadingState = activity.mainViewModel.privacyDialogState.collectAsState()
        // Asked for again on leaving an agreement page the privacy dialog opened.
        val yszcDialogState = activity.mainViewModel.yszcDialogState.collectAsState()
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // Drawn first, so the overlay and dialogs that follow sit above it in the Box. A null
            // repository makes the route argument the text "null".
            MainScreen(
                activity,
                activity.scaffoldState,
                activity.mainViewModel,
                activity.navCtrl,
                activity.mainViewModel.repository?.routeName.toString()
            )
            // While true, the GIF overlay covers the whole screen and blocks taps on MainScreen
            // beneath it.
            if (loadingState.value) {
                val context = LocalContext.current
                // GIF decoding: ImageDecoder from API 28 on, the bundled decoder below that
                val imageLoader = ImageLoader.Builder(context)
                    .components {
                        if (Build.VERSION.SDK_INT >= 28) {
                            add(ImageDecoderDecoder.Factory())
                        } else {
                            add(GifDecoder.Factory())
                        }
                    }
                    .build()
                // Full-screen layer that swallows clicks while the loading animation is shown
                Box(
                    modifier = Modifier.fillMaxSize().composed {
                        // A no-op click handler with no ripple consumes the taps. The interaction
                        // source is remembered so it survives recomposition.
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {}
                    },
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = rememberAsyncImagePainter(R.mipmap.gif_gxyb_loading, imageLoader),
                        contentDescription = null,
                        modifier = Modifier.size(100.dp, 100.dp).alpha(1.0f)
                    )
                }
            }
            // The version info flow is collected only while the update flag is set.
            if (activity.appUpdateDialog.value) {
                val versionInfoState = activity.mainViewModel.versionInfoState.collectAsState()
                // No dialog appears until version info has arrived. HideUpdateDialogAction is
                // handed in for dismissal.
                if (versionInfoState.value != null) {
                    showVersionUpdateDialog(versionInfoState.value!!, HideUpdateDialogAction(activity))
                }
            }
            // Either condition alone is enough to show the privacy dialog.
            if (activity.isVerified || yszcDialogState.value) {
                PrivacyDialog(activity.navCtrl, PrivacyDialogAction(activity))
            }
            // GxybDzpzLocationAction launches DzpzActivity with the token and coordinates. The
            // other action is passed for dismissal.
            if (activity.dzpzDialog.value) {
                showAgreeDialog(HideDzpzDialogAction(activity), GxybDzpzLocationAction(activity))
            }
            // Like the update dialog, the notice waits for homeNoticeState to be non-null.
            // HideNoticeAction clears noticeDialog.
            if (activity.noticeDialog.value) {
                val homeNoticeState = activity.mainViewModel.homeNoticeState.collectAsState()
                if (homeNoticeState.value != null) {
                    showNoticeDialog(homeNoticeState.value!!, HideNoticeAction(activity))
                }
            }
            // Shows customToastStr in a content dialog run on activityScope.
            // DismissCustomToastAction resets customToast to false.
            if (activity.customToast.value) {
                showContentDialog(activity.customToastStr.value, activity.activityScope, DismissCustomToastAction(activity))
            }
        }
    }
}
