/*
 * Draws a white outlined text field with black text and a grey placeholder, and under it an
 * optional red supporting message. The caller owns the text: inputText is what gets shown, and
 * each edit is only passed to onValueChanged. So the field changes only when the caller sends back
 * new text.
 */
package app.webview2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

/**
 * The label is drawn as placeholder text, so it disappears once something is typed. isError only
 * restyles the field; it does not decide whether supportingText is shown.
 */
@Composable
fun InputTextField(
    modifier: Modifier = Modifier,
    label: String = "",
    inputText: String,
    onValueChanged: (String) -> Unit,
    keyboardType: KeyboardType = KeyboardType.Text,
    isError: Boolean = false,  //判定输入文字的内容是否合法，默认正常
    supportingText: String? = "",
    leadingIcon: @Composable (() -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    alwaysShowTrailingIcon: Boolean = false,
    trailingIcon: @Composable (() -> Unit)? = null,
    singleLine: Boolean = true

) {
    Column {
        // The IME action is always Next, whatever keyboardType is given.
        OutlinedTextField(
            value = inputText, onValueChange = onValueChanged, modifier = modifier,
            textStyle = TextStyle(color = Color.Black, fontSize = 16.sp, textAlign = TextAlign.Left),
            placeholder = { Text(label, color = Color(0xFF999999), fontSize = 16.sp, textAlign = TextAlign.Start) },
            leadingIcon = leadingIcon,
            // 未设置始终显示时，只有输入内容不为空才显示尾部图标
            trailingIcon = {
                if (alwaysShowTrailingIcon) {
                    // When trailingIcon is null, the slot lambda still exists but draws nothing.
                    trailingIcon?.invoke()
                } else if (inputText.isNotEmpty()) {
                    trailingIcon?.invoke()
                }
            },
            isError = isError,
            visualTransformation = visualTransformation,
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = ImeAction.Next),
            singleLine = singleLine,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                backgroundColor = Color.White,
                cursorColor = Color.Black,
                focusedBorderColor = Color.Black,
                unfocusedBorderColor = Color(0xFF999999),
                placeholderColor = Color(0xFF999999)
            ),
        )
        // Both null and empty supportingText hide the message, so the default empty string shows
        // nothing.
        if (supportingText.isNullOrEmpty().not())
            // The row uses the same modifier as the field, so any width or padding the caller sets
            // applies to both.
            Row(modifier) {
                Text(supportingText.toString(), color = Color.Red, fontSize = 12.sp)
            }
    }

}
