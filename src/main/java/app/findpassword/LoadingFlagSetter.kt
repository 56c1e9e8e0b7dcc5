/*
 * Returns a setter lambda that writes each Boolean it receives into the loading state.
 */
package app.findpassword

import androidx.compose.runtime.MutableState

fun setLoadingState1(isLoading: MutableState<Boolean>): (Boolean) -> Unit = {
    isLoading.value = it
}
