/*
 * Decorates a text field with a light grey rounded box of fixed 160dp height. While the field's
 * text is empty, it shows a grey placeholder string inside the box.
 */
package app.userissue

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.beltadex.guigangyibao.R

class InputHintDecorator(private val text: String) {
    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        // Padding is applied after the background and the size, so the 12dp inset shrinks the
        // content area inside the grey box instead of adding space around it.
        Box(
            modifier = Modifier
                .background(
                    Color(0xFFF0F0F0),
                    RoundedCornerShape(10.dp)
                )
                .fillMaxWidth()
                .height(160.dp)
                .padding(12.dp)
        ) {
            // The placeholder appears only for exactly empty text, so a single space already hides
            // it.
            if (text == "") {
                Text(
                    text = stringResource(id = R.string.fragment_user_issue_question_hint),
                    color = Color(0xFF999999),
                    fontSize = 14.sp
                )
            }
            // The inner field is drawn after the placeholder, so both share the Box and the field
            // sits on top of the hint.
            innerTextField()
        }
    }
}
