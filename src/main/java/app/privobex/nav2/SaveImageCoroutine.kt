/*
 * Decodes a base64 image through the view model and saves it to the gallery, reporting the outcome
 * with a toast. A COMPOSE_LOAD_STATE event carrying true is posted on the default EventBus first.
 * Its false counterpart is posted in finally, so listeners see loading cleared whether the save
 * succeeds, returns null or throws.
 */
package app.privobex.nav2

import android.content.Context
import app.privobex.util.AppUtils
import app.util2.MediaUtils
import com.beltadex.lib_common.bean.EventBusPostData
import com.beltadex.lib_common.util.EventBusEnum
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel
import org.greenrobot.eventbus.EventBus

suspend fun SaveImageCoroutine(
    viewModel: GxybMainViewModel,
    base64: String,
    yourKey: String,
    context: Context,
    customPath: String,
    displayName: String
) {
    try {
        EventBus.getDefault().post(
            EventBusPostData(
                EventBusEnum.COMPOSE_LOAD_STATE,
                true
            )
        )
        // Decoding takes yourKey as well as the base64 text; any exception from it or from the
        // save lands in the catch below.
        val bitmap = viewModel.base64ToBitmap(base64, yourKey)
        // 2. 保存到相册
        val saveUri = MediaUtils.saveBitmapToGallery(
            bitmap,
            context = context,
            pictureName = customPath, // 自定义相册子目录
            fileName = displayName    // 自定义文件名
        )

        // A null URI is reported as a plain failure, without an exception message.
        if (saveUri != null) {
            // 3. 显示成功提示
            AppUtils.showToast("已保存到相册")
            val saveMsg = "saveUri:${AppUtils.getFilePathFromUri(saveUri, context)}"
        } else {
            // 4. 显示失败提示
            AppUtils.showToast("保存失败")
        }
    } catch (e: Exception) {
        // 4. 显示失败提示
        AppUtils.showToast("保存失败:${e.message}")
    } finally {
        EventBus.getDefault().post(
            EventBusPostData(
                EventBusEnum.COMPOSE_LOAD_STATE,
                false
            )
        )
    }
}
