/*
 * Returns a lambda that stores each new account text in the given Compose state.
 */
package app.findpassword

import androidx.compose.runtime.MutableState

fun setAccountText(accountText: MutableState<String>): (String) -> Unit = {
    accountText.value = it
}
