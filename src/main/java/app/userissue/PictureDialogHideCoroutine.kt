/*
 * Coroutine body that suspends until the given modal bottom sheet has finished hiding. The scope
 * argument is ignored.
 */
package app.userissue

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
class PictureDialogHideCoroutine(private val pictureSheet: ModalBottomSheetState) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        pictureSheet.hide()
    }
}
