/*
 * Draws a 222dp QR code for a string, overlays the app icon on it, saves it as a JPEG in a given
 * directory and reports the outcome on the saving flow. createQRCodeImage does this work inside
 * launchIO: it ensures the directory exists, builds the bitmap with bitMatrix2Bitmap, compresses
 * it at quality 100 and emits whether that succeeded. saveImageToAlbum hands an already saved
 * image to the album.
 */
package com.wy.gxyibaoapplication.compose_ui.page.gxyb.qrShare

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.util2.BitmapUtils
import qrshare.saveImageCoroutine
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.beltadex.guigangyibao.R
import kotlinx.coroutines.flow.MutableStateFlow
import viewmodel.BaseViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class QrShareViewModel : BaseViewModel(){

    /**
     * 分享的url
     */
    private val _shareUrl = MutableStateFlow<String>("http://qrshare.example/")
    val shareUrl = _shareUrl

    /**
     * 二维码qr图片存储状态
     */
    private val _saving = MutableStateFlow<Boolean>(false)
    val saving = _saving
    fun createQRCodeImage(
        context: Context,
        qrCodeStr: String,
        saveShareUrlDir: String,
        saveShareUrlName: String
    ){
        launchIO {
            // The directory is created first because FileOutputStream cannot open a file whose
            // parent is missing. mkdirs also creates any missing parent directories.
            val targetFile = File(saveShareUrlDir)
            if (!targetFile.exists()) {
                targetFile.mkdirs()
            }
            //二维码绘制区域：222dp*222dp
            val width: Int = BitmapUtils.dpToPx(context, 222)
            val height: Int = BitmapUtils.dpToPx(context, 222)
            var saveState = false
            val contents: String = qrCodeStr
            val bitmap = BitmapFactory.decodeResource(
                context.getResources(),
                R.mipmap.icon_qr_share
            )
            val filePath = saveShareUrlDir + "/" + saveShareUrlName
            val bm: Bitmap?
            if (contents != null && "" != contents) {
                // 生成二维码图片的格式，使用ARGB_8888
                bm = bitMatrix2Bitmap(
                    width, height, contents, bitmap
                )
                // This is true only when a bitmap was built and compress returned true. A null
                // bitmap, a false from compress or an IOException all give false. Empty contents
                // skip this block entirely, so the value stays false.
                saveState = try {
                    bm != null && FileOutputStream(File(filePath)).use { out ->
                        bm.compress(
                            Bitmap.CompressFormat.JPEG,
                            100,
                            out
                        )
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    false
                }
            }
            // saving is a StateFlow, so emitting the value it already holds, such as true after
            // two successful saves in a row, does not notify collectors again.
            saving.emit(saveState)
        }
    }

    /** Saves the QR image at [imagePath] into the album [albumName]. */
    fun saveImageToAlbum(activity: Context, imagePath: String, albumName: String) {
        // Nothing reports back to callers when the album save finishes.
        launchIO { saveImageCoroutine(imagePath, activity, albumName) }
    }

    /**
     * 生成二维码

     * @param widthPix       二维码宽度
     * @param heightPix      二维码高度
     * @param content        二维码的内容
     * @param iconBitmap     图标
     * @return 二维码，生成失败时为 null
     */
    private fun bitMatrix2Bitmap(
        widthPix: Int,
        heightPix: Int,
        content: String,
        iconBitmap: Bitmap?
    ): Bitmap? {
        var iconBitmap: Bitmap? = iconBitmap
        return try {
            // 配置参数
            val mapHints = HashMap<EncodeHintType, Any>()
            mapHints[EncodeHintType.CHARACTER_SET] = "utf-8"
            // 容错级别
            mapHints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H
            // encode throws WriterException when it cannot encode the content, and the catch turns
            // that into null. Level H is the strongest QR error correction, so the code stays more
            // readable when some modules are covered, for example by the icon.
            val matrix: BitMatrix = QRCodeWriter().encode(
                content,
                BarcodeFormat.QR_CODE, widthPix, heightPix, mapHints
            )
            // 创建像素数组
            val pixels = IntArray(widthPix * heightPix)
            // Cells are stored row by row. With widthPix 10, the cell at x=3, y=2 goes to index
            // 2*10+3=23.
            for (y in 0 until heightPix) {
                for (x in 0 until widthPix) {
                    if (matrix.get(x, y)) {
                        pixels[y * widthPix + x] = -0x1000000
                    } else {
                        pixels[y * widthPix + x] = -0x1
                    }
                }
            }
            // 创建图片
            var bitmap: Bitmap? = Bitmap.createBitmap(
                widthPix,
                heightPix, Bitmap.Config.ARGB_8888
            )
            bitmap!!.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix)
            if (iconBitmap != null) {
                // The composed bitmap is used only when the icon was decoded. With a null icon,
                // the plain code is returned as is.
                bitmap = BitmapUtils.composeBitmaps(bitmap, iconBitmap)
            }
            bitmap
        } catch (e: WriterException) {
            e.printStackTrace()
            null
        }
    }


}
