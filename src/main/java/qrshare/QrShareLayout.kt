/*
 * Draws a white rounded card with a centered icon-and-title header, a divider and a 222dp square
 * image area. The caller's loadingState picks what fills that area. When it is true, Coil loads
 * the file at basePath/subPath through a URI from AppUtils.getFileUri, and a bundled background
 * image stands in while loading and on error or null data. When it is false, the same background
 * is shown with centered text, and the box takes a modifier built by PermissionModifier from the
 * permission state, view model, activity, share text and both path parts.
 */
package qrshare

import androidx.activity.ComponentActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.google.accompanist.permissions.MultiplePermissionsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.privobex.util.AppUtils
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.beltadex.guigangyibao.R
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.qrShare.QrShareViewModel

@Composable
fun QrShareLayout(
    loadingState: State<Boolean>,
    activity: ComponentActivity,
    basePath: String,
    subPath: String,
    shareInfo: MultiplePermissionsState,
    viewModel: QrShareViewModel,
    shareText: String
) {
    // The 15dp padding applies on all four sides, and TopCenter keeps the card at the top when the
    // parent is taller than the card.
    Box(
        modifier = Modifier
            .padding(horizontal = 15.dp, vertical = 15.dp),
        contentAlignment = Alignment.TopCenter
    ) {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = 0.dp),
            shape = RoundedCornerShape(10.dp),
            color = Color.White
        ) {
            // The card is full width, so with 15dp outer and 26dp inner padding the content is
            // 82dp narrower than the parent (2×15 + 2×26).
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 26.dp, vertical = 30.dp)
            ) {
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                    Image(
                        painter = painterResource(id = R.mipmap.img_qrshare_chs),
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        contentScale = ContentScale.Fit
                    )
                    // The padding applies to both sides of an empty Spacer, so the gap between
                    // icon and title is 6dp, not 3dp.
                    Spacer(modifier = Modifier.padding(horizontal = 3.dp))
                    Text(text = "贵港智慧医保APP", color = Color(0xFF2F79F8), fontSize = 23.sp, fontWeight = FontWeight.Bold)
                }
                // The same doubling holds vertically, giving a 26dp gap above the divider here and
                // a 20dp gap below it.
                Spacer(modifier = Modifier.padding(vertical = 13.dp))
                Divider()
                Spacer(modifier = Modifier.padding(vertical = 10.dp))
                // The value is read during composition, so a change in the caller's state
                // recomposes this block and swaps the branch.
                if (loadingState.value) {
                    // The two path parts are joined with one slash, so basePath "a" and subPath
                    // "b.png" become "a/b.png".
                    val painter = rememberAsyncImagePainter(
                            model = ImageRequest
                                    .Builder(
                                            LocalContext.current
                                    )
                                    .data(AppUtils.getFileUri(activity, "$basePath/$subPath"))
                                    .crossfade(true)
                                    .build(),
                            placeholder = painterResource(id = R.mipmap.img_pelbevik_background),
                            error = painterResource(id = R.mipmap.img_pelbevik_background),
                            fallback = painterResource(id = R.mipmap.img_pelbevik_background),
                            contentScale = ContentScale.Crop
                    )
                    Image(painter = painter,
                            contentDescription = null,
                            modifier = Modifier.size(222.dp),
                            contentScale = ContentScale.Crop)
                } else {
                    // This box keeps the 222dp size, so the card's height stays the same when the
                    // branch switches.
                    Box(
                            modifier = Modifier
                                    .size(222.dp)
                                    .then(
                                            PermissionModifier(shareInfo, viewModel, activity, shareText, basePath, subPath).modifier()
                                    ),
                            contentAlignment = Alignment.Center
                    ) {
                        Image(painter = painterResource(id = R.mipmap.img_pelbevik_background),
                                contentDescription = null,
                                modifier = Modifier.size(222.dp),
                                contentScale = ContentScale.Crop)
                        // The Box stacks its children and centers them, so this text is drawn over
                        // the background image.
                        Text(text = "点击刷新", color = Color.White, fontSize = 16.sp)
                    }
                }
            }
        }
    }
}
