/*
 * Draws one help entry inside its card. A numbered title row toggles a saved expanded flag. When
 * the entry is expanded, it shows its content text and a list of attachment names, each of which
 * opens or downloads its file. The flag drives both the arrow's rotation and which children are
 * composed, and animateContentSize on the outer column animates the height change between the two.
 */
package app.helpmanager

import androidx.activity.ComponentActivity
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.beltadex.guigangyibao.R
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.wy.gxyibaoapplication.bean.HelpManageBean
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.helpManager.HelpManagerViewModel

/**
 * The title row always shows and toggles the detail; the content and the file names show only
 * when the item is expanded and bean is non-null.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun HelpManagerDetailContent(
    bean: HelpManageBean?,
    i: Int,
    permissionState: MultiplePermissionsState,
    viewModel: HelpManagerViewModel,
    mainActivity: ComponentActivity
) {
    // rememberSaveable keeps the flag across configuration changes and while the lazy list saves
    // the item's state; each entry starts collapsed.
    var showDetail by rememberSaveable() {
        mutableStateOf(false)
    }
    Column(
        modifier = Modifier
            .animateContentSize()
            .fillMaxWidth()
            .padding(12.dp)
    ) {
        // The whole row is the tap target, so tapping the number, the title or the arrow toggles
        // the detail.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { showDetail = !showDetail }
        ) {
            // The index is zero-based, so i = 0 shows "1." and i = 4 shows "5.".
            Text(
                text = "${i + 1}.",
                color = Color.DarkGray,
                fontSize = 14.sp,
            )
            // weight gives the title the width left after the number and the arrow, keeping the
            // arrow at the end; a null bean or title shows as the text "null" here.
            Text(
                text = bean?.title.toString(),
                modifier = Modifier.weight(1.0f),
                color = Color.DarkGray,
                fontSize = 14.sp,
            )
            // arrow turns over while the detail is shown
            val angle by animateFloatAsState(if (showDetail) 180.0f else 0.0f)
            // Padding comes before size, so the box is 18dp with a 12dp icon inside, and rotate
            // turns it about the icon's centre as the angle animates between 0 and 180.
            Image(
                painter = painterResource(id = R.mipmap.img_help_manager_arrow),
                contentDescription = null,
                modifier = Modifier
                    .rotate(angle)
                    .padding(3.dp)
                    .size(12.dp),
                contentScale = ContentScale.Fit
            )
        }

        // A collapsed entry composes nothing below the title, and a null bean has no content or
        // files to show even when expanded.
        if (showDetail && bean != null) {
            //内容
            Spacer(modifier = Modifier.padding(vertical = 2.dp))
            // toString turns a null content into the text "null", so both spellings below are
            // shown as empty.
            val content = bean.content.toString()
            Text(
                text = if (content == "null" || content == "NULL") "" else content,
                color = Color.Black,
                fontSize = 14.sp,
            )

            // An empty Spacer with 3dp vertical padding makes a 6dp gap; the one above the content
            // gives 4dp the same way.
            Spacer(modifier = Modifier.padding(vertical = 3.dp))

            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(
                    text = "附件: ",
                    color = Color.Black,
                    fontSize = 14.sp,
                )

                // weight gives the names the width left after the label, so a long name wraps
                // beside the label, not under it.
                Column(modifier = Modifier.weight(1.0f)) {
                    // A null file list shows the label with no entries. A tap on a name opens
                    // the file, or downloads it first (after the storage permission).
                    bean.fileList?.forEach { file ->
                        Text(
                            text = file.fileName.orEmpty(),
                            modifier = DownloadModifierFactory(
                                permissionState,
                                viewModel,
                                mainActivity,
                                file,
                                bean
                            ).invoke(Modifier.fillMaxWidth()),
                            color = Color(0xFF2F79F8),
                            fontSize = 14.sp,
                        )
                        // Each name, the last one included, is followed by a 6dp gap.
                        Spacer(modifier = Modifier.padding(vertical = 3.dp))
                    }
                }
            }
        }
    }
}
