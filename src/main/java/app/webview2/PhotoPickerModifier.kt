/*
 * Builds a click modifier, written directly against the Compose runtime, that opens an image
 * chooser sheet and starts the camera. The interaction source is remembered in the composer's
 * slots, so the same instance survives recomposition. Each accepted tap launches the sheet
 * coroutine, prepares a timestamped file under the external cache, hands its Uri to onImageReady
 * and then launches the camera with that Uri.
 */
package app.webview2

import android.net.Uri
import android.os.Environment
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.privobex.util.AppUtils
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.File

/**
 * 选择图片
 *
 * @param scope [CoroutineScope]
 * @param activity 当前Activity
 * @param onImageReady 选择图片完成回调
 * @param cameraLauncher 拍照选择器
 * @param onFailure 错误处理回调
 * @param chooserState 图片选择器状态
 */
class PhotoPickerModifier(
    private val scope: CoroutineScope,
    private val activity: ComponentActivity,
    private val onImageReady: (Uri) -> Unit,
    private val cameraLauncher: ActivityResultLauncher<Uri>,
    private val onFailure: (Boolean) -> Unit,
    private val chooserState: ModalBottomSheetState
) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        changed: Int
    ): Modifier {
        // Start and end calls must pair up; each startReplaceableGroup here is closed by an
        // endReplaceableGroup before returning.
        composer.startReplaceableGroup(1291155760)
        // 记住点击交互源
        composer.startReplaceableGroup(-3687241)
        val remembered = composer.rememberedValue()
        // Composer.Empty means nothing is stored in this slot yet, so a new source is created and
        // saved; later compositions reuse it.
        val interactionSource = if (remembered === Composer.Empty) {
            MutableInteractionSource().also { composer.updateRememberedValue(it) }
        } else {
            remembered
        }
        composer.endReplaceableGroup()
        val result = modifier.clickable(
            interactionSource = interactionSource as MutableInteractionSource,
            indication = null
        ) {
            // When isFastClick returns true, the tap does nothing.
            if (!AppUtils.isFastClick()) {

                // 显示图片选择器
                scope.launch { showGalleryDialogSuspend(onFailure, chooserState) }

                //获取外部存储是否可用状态
                if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {

                    //存放照片的文件夹
                    val path = activity.externalCacheDir!!.toString() + "/image"
                    val file = File(path)
                    if (!file.exists()) {

                        //创建目录
                        file.mkdirs()
                    }
                    // The name carries the current time to the second, so two photos taken in the
                    // same second share one path.
                    val fileName = "$path/${AppUtils.formatNow("yyyy-MM-dd HH:mm:ss")}.jpg"
                    val imageUri = AppUtils.getFileUri(activity, fileName)

                    // 图片准备就绪
                    onImageReady(imageUri)

                    //启动相机
                    cameraLauncher.launch(imageUri, null)

                } else {
                    // 提示：请确认已经插入SD卡
                    AppUtils.showToast("请确认已经插入SD卡")
                }
            }
        }
        composer.endReplaceableGroup()
        return result
    }
}
