/*
 * Builds the QR share page from the view model's share URL and saving flows plus a saveable image
 * directory and file name. QrShareContent requests storage permissions and, once checkPermissions
 * continues, asks the view model to create the QR image from the share URL under that directory
 * and name. The saving flag gates the page's actions: while it is true, the top-bar icon sends the
 * file through a share chooser and a button asks the view model to save it to an album. Creation,
 * sharing and saving all use the same directory and name, so changing either saveable value moves
 * all three.
 */
package qrshare

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.beltadex.guigangyibao.R
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.qrShare.QrShareViewModel
import app.privobex.nav2.MainNavContent
import app.webview2.checkPermissions
import app.privobex.util.AppUtils

/**
 * The model defaults to viewModel(), which returns the instance scoped to the current owner, so
 * recompositions reuse one view model.
 */
@Composable fun QrShareScreen(navCtrl: NavHostController, mainVM: GxybMainViewModel, mainActivity: ComponentActivity, model: QrShareViewModel = viewModel()) {
    // collectAsState turns the flows into Compose state, so reading .value below recomposes this
    // screen whenever they emit.
    val shareUrl = model.shareUrl.collectAsState()
    val saving = model.saving.collectAsState()
    // rememberSaveable keeps the path across configuration changes. String interpolation writes a
    // null externalCacheDir as the text null, giving null/image.
    val dirState = rememberSaveable { mutableStateOf("${mainActivity.externalCacheDir}/image") }
    val nameState = rememberSaveable { mutableStateOf("贵港智慧医保APP分享码.jpg") }
    MainNavContent(
        navCtrl,
        mainActivity,
        "分享二维码",
        null,
        null,
        topBar = {
            Image(
                painter = painterResource(R.mipmap.icon_menu_qr_share),
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp, 20.dp)
                    .composed {
                        // This is wrapped in composed so that remember inside clickable keeps one
                        // interaction source per element.
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // Sharing happens only when the fast-click guard passes and saving is
                            // true; any other tap does nothing.
                            if (!AppUtils.isFastClick() && saving.value) {
                                // 分享图片
                                val shareIntent = Intent(Intent.ACTION_SEND)
                                shareIntent.type = "image/jpeg"
                                // The stream URI comes from AppUtils.getFileUri for dir/name, the
                                // same path the save button uses and QrShareContent creates under.
                                shareIntent.putExtra(Intent.EXTRA_STREAM, AppUtils.getFileUri(mainActivity, "${dirState.value}/${nameState.value}"))
                                shareIntent.putExtra(Intent.EXTRA_TITLE, "贵港智慧医保APP分享码")
                                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "分享")
                                shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                // createChooser wraps the send intent, so the system target picker
                                // is shown on each share.
                                mainActivity.startActivity(Intent.createChooser(shareIntent, "分享到"))
                            }
                        }
                    },
                contentScale = ContentScale.Crop
            )
        }
    ) {
        Column(
            Modifier
                .fillMaxSize()
                .background(Color(0xFF2F79F8))
                .padding(horizontal = 22.dp)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A Spacer's height here comes only from its padding: vertical = 25.dp adds top and
            // bottom for 50dp, and the 14.dp spacers below give 28dp each.
            Spacer(Modifier.padding(vertical = 25.dp))

            // Plain values are passed, so a new shareUrl emission recomposes QrShareContent with a
            // new effect key.
            QrShareContent(model, mainActivity, shareUrl.value, dirState.value, nameState.value)

            Spacer(Modifier.padding(vertical = 14.dp))

            Text("扫描上方二维码，即可下载贵港智慧医保APP", color = Color.White, fontSize = 14.sp)

            Spacer(Modifier.padding(vertical = 14.dp))

            if (saving.value){
                // The 206dp width minus 24dp padding on each side leaves 158dp. Clip, background
                // and clickable come after the padding, so only that 158x40 area is white and
                // tappable. RoundedCornerShape(20) is 20 percent of the 40dp side, an 8dp radius.
                Box(
                    modifier = Modifier
                        .width(206.dp)
                        .height(40.dp)
                        .padding(horizontal = 24.dp)
                        .clip(RoundedCornerShape(20))
                        .background(Color.White)
                        .clickable {
                            if (!AppUtils.isFastClick()){
                                // This saves the same dir/name file that the share intent sends.
                                model.saveImageToAlbum(activity = mainActivity, imagePath = "${dirState.value}/${nameState.value}", albumName = "贵港智慧医保APP分享二维码")
                            }
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Text("保存二维码", color = Color(0xFF2F79F8), fontSize = 14.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
                }
            }

        }
    }
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun QrShareContent(model: QrShareViewModel, activity: ComponentActivity, shareText: String, basePath: String, subPath: String) {
    // Both storage permissions are requested together, and checkPermissions receives this combined
    // state.
    val permissions = rememberMultiplePermissionsState(listOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"))
    val loadingState = model.saving.collectAsState()
    // Keyed on shareText, the effect runs on first composition and again each time the text
    // changes. Each run re-checks permissions before recreating the image; basePath and subPath
    // changes alone do not restart it.
    DisposableEffect(shareText) {
        checkPermissions(permissions, continueFun = {
            model.createQRCodeImage(activity, shareText, basePath, subPath)
        })
        // The dispose block is empty because the effect holds nothing that needs releasing.
        onDispose {

        }
    }
    // copy(alpha = 0.25f) replaces the 0x80 alpha in the literal, so the tint is drawn at quarter
    // opacity. RoundedCornerShape(10) rounds by 10 percent of the shorter side.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(10),
        color = Color(0x801B5CCB).copy(alpha = 0.25f)
    ) {
        // The collected saving state, the paths, the permission state and the model are handed to
        // QrShareLayout.
        QrShareLayout(loadingState, activity, basePath, subPath, permissions, model, shareText)
    }
}
