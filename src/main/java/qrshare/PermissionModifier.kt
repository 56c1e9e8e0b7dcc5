/*
 * Attaches a ripple-free click handler to a modifier, with all inputs fixed when the class is
 * built. On each tap that AppUtils.isFastClick does not flag, it runs checkPermissions on the held
 * permission state. Only in that call's continuation does it ask the view model to create the QR
 * code image from the stored path, name and album values.
 */
package qrshare

import androidx.activity.ComponentActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.qrShare.QrShareViewModel
import app.webview2.checkPermissions
import app.privobex.util.AppUtils

@OptIn(ExperimentalPermissionsApi::class)
internal class PermissionModifier(
    private val permissions: MultiplePermissionsState,
    private val viewModel: QrShareViewModel,
    private val activity: ComponentActivity,
    private val imagePath: String,
    private val imageName: String,
    private val albumName: String
){
    /**
     * Using composed lets remember run once per modified element, so the same interaction source
     * survives recomposition. Passing indication = null removes the visual press feedback.
     */
    fun modifier() : Modifier = Modifier.composed {
        val interactionSource = remember { MutableInteractionSource() }
        clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = true,
            onClick = {
                if (!AppUtils.isFastClick()) {
                    checkPermissions(permissions, continueFun = {
                        viewModel.createQRCodeImage(activity, imagePath, imageName, albumName)
                    })
                }
            }
        )
    }
}
