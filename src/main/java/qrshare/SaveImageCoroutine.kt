/*
 * Decodes the image file at filePath and saves it into the named gallery album under a
 * millisecond-timestamp ".jpeg" name, then shows a success or failure toast. Before the work it
 * posts COMPOSE_LOAD_STATE true on the default EventBus. It posts false in finally, so listeners
 * receive it even when decoding or saving throws.
 */
package qrshare

import android.content.Context
import android.graphics.BitmapFactory
import app.privobex.util.AppUtils
import app.util2.MediaUtils
import com.beltadex.lib_common.bean.EventBusPostData
import com.beltadex.lib_common.util.EventBusEnum
import org.greenrobot.eventbus.EventBus

suspend fun saveImageCoroutine(filePath: String, context: Context, albumName: String) {
    try {
        EventBus.getDefault().post(
                EventBusPostData(
                        EventBusEnum.COMPOSE_LOAD_STATE,
                        true
                )
        )
        val fileName = System.currentTimeMillis().toString() + ".jpeg"
        val bitmap = BitmapFactory.decodeFile(filePath)
        val saveUri = MediaUtils.saveBitmapToGallery(bitmap, context, albumName, fileName)
        // A null URI from saveBitmapToGallery takes the failure toast here without throwing.
        if (saveUri != null) {
            AppUtils.showToast("已保存到相册")
            "saveUri:${AppUtils.getFilePathFromUri(saveUri, context)}"
        } else {
            AppUtils.showToast("保存失败")
        }
    } catch (e: Exception) {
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
