/*
 * Returns a setter that shows or hides the send-code view by writing the flag into state.
 */
package app.findpassword

import androidx.compose.runtime.MutableState

fun sendPhoneViewVisible2(isSendPhoneViewVisible: MutableState<Boolean>): (Boolean) -> Unit = {
    isSendPhoneViewVisible.value = it
}
