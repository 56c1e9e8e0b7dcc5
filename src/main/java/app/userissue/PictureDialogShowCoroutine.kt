/*
 * Coroutine body passed to launch that, like PictureDialogHideCoroutine, suspends while hiding the
 * given bottom sheet and ignores its scope argument.
 */
package app.userissue

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
class PictureDialogShowCoroutine(private val pictureSheet: ModalBottomSheetState) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        pictureSheet.hide()
    }
}
