/*
 * Centers a watermark, scaled to one fifth of the source width, on a new copy of a source bitmap;
 * also converts dp to pixels by display density.
 */
package app.util2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas

object BitmapUtils {
    // 加水印
    fun composeBitmaps(src: Bitmap, watermark: Bitmap): Bitmap? {
        //返回合成后的图片
        val srcWidth = src.width //获取图像的宽
        val srcHeight = src.height//获取图像的高
        val watermarkWidth = watermark.width
        val watermarkHeight = watermark.height
        // A zero-size source yields null, while a zero-size watermark returns src itself, not a
        // copy.
        if (srcWidth == 0 || srcHeight == 0) {
            //如果原图宽高等于0，就返回空
            return null
        }
        if (watermarkWidth == 0 || watermarkHeight == 0) {
            //如果水印的图宽高等于0，就返回原图
            return src
        }
        // 缩放比例按照原图的五分之一来
        val scaleRatio = srcWidth * 1.0f / 5 / watermarkWidth
        //获取透明色的bitmap   创建一个新的和SRC长度宽度一样的位图
        val ret = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888)
        try {
            val cv = Canvas(ret) //新建一个画布
            cv.drawBitmap(src, 0f, 0f, null) //先画原始图像
            // Scaling about the source center keeps the watermark centered; a 1000px-wide source
            // and 100px watermark give ratio 2, spanning 400 to 600.
            cv.scale(scaleRatio, scaleRatio, (srcWidth / 2).toFloat(), (srcHeight / 2).toFloat()) // 缩放比例
            cv.drawBitmap(
                watermark,
                ((srcWidth - watermarkWidth) / 2).toFloat(),
                ((srcHeight - watermarkHeight) / 2).toFloat(),
                null
            )//画上水印图像
        } catch (e: Exception) {
            e.stackTrace
            //绘制失败时返回空
            return null
        }
        return ret
    }

    fun dpToPx(context: Context, dp: Int): Int {
        val density: Float = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to nearest: 3dp at density 1.5 gives 4.5 + 0.5, so
        // 5px.
        return (dp.toFloat() * density + 0.5f).toInt()
    }
}
