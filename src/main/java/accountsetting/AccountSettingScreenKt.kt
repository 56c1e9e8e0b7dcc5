/*
 * Draws an account screen that shows the logged-in user's userName, account and formatted aac002
 * as starred, labelled rows separated by dividers, followed by a rounded blue button. The button
 * and the dialog share one dialogState flag. The button sets the flag true, and while it is true
 * an AlertDialog is shown. The dialog's dismiss, cancel and confirm paths each set the flag false,
 * and confirm also hands the work to AccountInfoLoadAction. Each of these paths writes the flag
 * through setDialogVisible.
 */
package accountsetting

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.privobex.util.AppConfig
import app.privobex.util.IdNumberFormatter
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.accountSetting.AccountSettingViewModel

@Composable
fun Content(navCtrl: NavController, settingVM: AccountSettingViewModel) {
    // remember keeps the flag across recompositions of Content, and it starts false, so the dialog
    // is hidden when the screen first appears.
    val dialogState = remember { mutableStateOf(false) }
    val user = AppConfig.loginUser
    // toString() turns a missing value into the text "null", which is shown as empty
    val name = user?.userName.toString()
    // Both "null" and "NULL" are blanked, so a stored name that is literally either word also
    // shows as empty. For example, a null user gives name "null" and then displayName "".
    val displayName = if (name != "null" && name != "NULL") name else ""
    val phone = user?.account.toString()
    val displayPhone = if (phone != "null" && phone != "NULL") phone else ""
    // Unlike name and phone, aac002 is passed to IdNumberFormatter.format possibly null, so how a
    // missing value looks is decided by that formatter.
    val rawIdNumber = IdNumberFormatter.format(user?.aac002)

    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 12.dp)
        ) {
            Spacer(Modifier.padding(vertical = 12.dp))
            Row(modifier = Modifier.fillMaxWidth()) {
                // The 108.dp minimum label width lines the three values up in one column as long
                // as no label is wider than that.
                LabelValueRow("\u59d3\u540d:", modifier = Modifier.defaultMinSize(minWidth = 108.dp))
                Text(text = displayName, color = Color.Black, fontSize = 16.sp)
            }
            Spacer(Modifier.padding(vertical = 2.dp))
            Divider(color = Color(0xFF999999))
            Spacer(Modifier.padding(vertical = 6.dp))
            Row(modifier = Modifier.fillMaxWidth()) {
                LabelValueRow("\u624b\u673a\u53f7\u7801:", modifier = Modifier.defaultMinSize(minWidth = 108.dp))
                Text(text = displayPhone, color = Color.Black, fontSize = 16.sp)
            }
            Spacer(Modifier.padding(vertical = 2.dp))
            Divider(color = Color(0xFF999999))
            Spacer(Modifier.padding(vertical = 6.dp))
            Row(modifier = Modifier.fillMaxWidth()) {
                LabelValueRow("\u8eab\u4efd\u8bc1\u53f7:", modifier = Modifier.defaultMinSize(minWidth = 108.dp))
                Text(text = rawIdNumber, color = Color.Black, fontSize = 16.sp)
            }
            Spacer(Modifier.padding(vertical = 2.dp))
            Divider(color = Color(0xFF999999))
            Spacer(Modifier.padding(vertical = 15.dp))
            // Padding comes before clip, background and clickable, so both the blue shape and its
            // touch area are inset 24.dp on each side. The 20.dp corner radius is half of the
            // 40.dp height, which gives fully round ends.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp)
                    .padding(horizontal = 24.dp)
                    .clip(RoundedCornerShape(20.dp))
                    .background(Color(0xFF2F79F8))
                    .clickable { setDialogVisible(dialogState, true) },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "\u6ce8\u9500\u8d26\u53f7",
                    color = Color.White,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
        // The dialog is in the composition only while the flag is true, and setting the flag false
        // removes it on the next recomposition.
        if (dialogState.value) {
            AlertDialog(
                onDismissRequest = { setDialogVisible(dialogState, false) },
                confirmButton = {
                    Row(modifier = Modifier.fillMaxWidth()) {
                        // The weighted spacer takes up all free width, which pushes both buttons
                        // to the right end of the row.
                        Spacer(Modifier.weight(1f))
                        TextButton(onClick = { setDialogVisible(dialogState, false) }) {
                            DeleteAccountDialogs.cancelButton(this)
                        }
                        Spacer(Modifier.padding(horizontal = 6.dp))
                        // AccountInfoLoadAction hides the dialog itself before launching its work,
                        // so this button needs no separate close call.
                        TextButton(onClick = AccountInfoLoadAction(settingVM, navCtrl, dialogState)) {
                            DeleteAccountDialogs.confirmButton(this)
                        }
                    }
                },
                text = DeleteAccountDialogs.warningText,
                title = DeleteAccountDialogs.cancelAccountText
            )
        }
    }
}

/**
 * The screen's button, the dialog callbacks and both action classes use this one setter, so every
 * change to the flag goes through it.
 */
fun setDialogVisible(dialogState: MutableState<Boolean>, visible: Boolean) {
    dialogState.value = visible
}

@Composable
fun LabelValueRow(label: String, modifier: Modifier = Modifier) {
    // Each label gets a red asterisk prefix, and both spans use 16.sp so the star and the text
    // match in size.
    val annotated = buildAnnotatedString {
        withStyle(SpanStyle(color = Color.Red, fontSize = 16.sp)) {
            append("*")
        }
        withStyle(SpanStyle(color = Color(0xFF333333), fontSize = 16.sp)) {
            append(label)
        }
    }
    // The caller's modifier is applied to the Text, so a minimum width covers the whole starred
    // label.
    Text(text = annotated, modifier = modifier)
}
