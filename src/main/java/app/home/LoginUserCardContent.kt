/*
 * Fills a ConstraintLayout scope with a card: a background image, plus either the logged-in user's
 * formatted name and ID number or a clickable "未登录" hint that calls onRetry. The held State is
 * read during composition, so a change between null and a user swaps which texts appear.
 */
package app.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.privobex.util.IdNumberFormatter
import com.beltadex.guigangyibao.R
import com.wy.gxyibaoapplication.bean.LoginUser

/**
 * 登录用户卡片内容：显示用户姓名、身份证号
 */

class LoginUserCardContent(
    private val content: ConstraintLayoutScope,
    private val onRetry: () -> Unit,
    private val userState: State<LoginUser?>
) {
    @Composable
    operator fun invoke() {
        // reset() clears the scope's earlier references before new ones are created on each
        // composition.
        content.reset()
        // All four refs are made every time, yet only two texts or one hint get placed, depending
        // on whether a user is present.
        val (imageRef, nameRef, idRef, hintRef) = content.createRefs()
        with(content) {
            // 卡片背景图
            Image(
                painter = painterResource(R.mipmap.img_dzpz_card),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().constrainAs(imageRef, CardImageConstraints),
                contentScale = ContentScale.Fit
            )
            val user = userState.value

            if (user != null) {
                // Each constraint object is remembered and keyed on the ref it anchors to, so it
                // is rebuilt only when that ref changes.
                Text(
                    IdNumberFormatter.formatName(user.userName.toString()),
                    Modifier.constrainAs(nameRef, remember(imageRef) { UserNameConstraints(imageRef) }),
                    color = Color.White,
                    fontSize = 14.sp
                )
                Text(
                    IdNumberFormatter.formatIdNumber(user.aac002.toString()),
                    Modifier.constrainAs(idRef, remember(nameRef) { IdNumberConstraints(nameRef) }),
                    color = Color.White,
                    fontSize = 14.sp
                )
            } else {
                Text(
                    "未登录",
                    Modifier.constrainAs(hintRef, remember(imageRef) { LoginHintConstraints(imageRef) })
                        .clickable(onClick = onRetry),
                    color = Color.White,
                    fontSize = 14.sp
                )
            }
        }
    }
}
