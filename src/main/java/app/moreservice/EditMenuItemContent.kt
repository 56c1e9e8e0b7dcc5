/*
 * Draws one edit-screen menu cell: the entry whose menuEnum is edit gets a bundled icon with a
 * caption, and every other entry gets a network icon with an optional delete badge. The icon image
 * comes from iconBean, while bean only picks which layout is used.
 */
package app.moreservice

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.beltadex.guigangyibao.R
import com.wy.gxyibaoapplication.bean.MenuBean
import com.wy.gxyibaoapplication.config.YiBaoServerConfig

/**
 * 菜单项内容
 */
@Composable
fun EditMenuItemContent(bean:MenuBean, iconBean:MenuBean, canDragToChange:Boolean){
    Column(modifier = Modifier.padding(0.dp, 0.dp, 0.dp, 0.dp)) {
        // The caption check below repeats this test; change both together so the edit icon keeps
        // its caption and no other entry gains one.
        if(bean.menuEnum==YiBaoServerConfig.YiBaoMenuEnum.edit){
            Image(
                painter = painterResource(R.mipmap.icon_moreservice_edit),
                contentDescription = null,
                modifier = Modifier.padding(0.dp).size(32.dp, 32.dp),
                contentScale = ContentScale.Fit
            )
        }else{
            // Box stacks its children, so the badge is drawn on top of the icon, at its left edge
            // and vertically centred.
            Box(contentAlignment = Alignment.CenterStart) {
                //加载网络图片显示图标
                val imageRequest = ImageRequest.Builder(LocalContext.current)
                    .data(iconBean.webIcon)
                    .crossfade(true)
                    .build()
                // The loading image serves as placeholder, error and fallback image, so a pending,
                // failed or null webIcon all show it at the same 32dp size.
                Image(
                    painter = rememberAsyncImagePainter(
                        model = imageRequest,
                        placeholder = painterResource(R.mipmap.icon_menu_loading),
                        error = painterResource(R.mipmap.icon_menu_loading),
                        fallback = painterResource(R.mipmap.icon_menu_loading),
                        contentScale = ContentScale.Fit
                    ),
                    contentDescription = null,
                    modifier = Modifier.padding(0.dp).size(32.dp, 32.dp),
                    contentScale = ContentScale.Fit
                )
                // The badge is purely visual; no click handling is attached to it here.
                if(canDragToChange){
                    Image(
                        painter = painterResource(R.mipmap.commit_file_delete),
                        contentDescription = null,
                        modifier = Modifier.padding(0.dp).size(15.dp, 15.dp),
                        contentScale = ContentScale.Fit
                    )
                }
            }
        }
        if(bean.menuEnum==YiBaoServerConfig.YiBaoMenuEnum.edit){
            // Two dp of space separates the edit icon from its caption.
            Spacer(modifier = Modifier.height(2.dp))
            Text(
                text = "\u7f16\u8f91",
                color = Color(0xFF999999),
                fontSize = 12.sp
            )
        }
    }
}
