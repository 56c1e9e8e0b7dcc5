package app.image2

import android.graphics.Bitmap
import coil.size.Size

/**
 * 位图转换接口
 * 定义对图片进行转换处理的方法
 */
interface BitmapTransform {

    /**
     * 处理位图的转换操作
     * @param bitmap 原始位图对象
     * @param size 请求的目标尺寸
     * @return 转换处理后的位图对象
     */
    suspend fun processBitmap(bitmap: Bitmap, size: Size): Bitmap

    /**
     * 获取转换器的缓存键
     * @return 用于缓存标识的字符串
     */
    fun getCacheKey(): String
}
