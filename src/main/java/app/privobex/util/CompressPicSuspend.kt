/*
 * Turns picked files into upload bodies on the IO dispatcher. jpg, jpeg and png picks are first
 * compressed by ImageCompressor into a "cacheImage" folder, and other picks are read directly.
 * Each readable file becomes a RequestBody in a map whose key holds a random upload file name. If
 * no file could be read, the map holds a single empty placeholder part.
 */
package app.privobex.util

import android.content.Context
import ando.file.compressor.ImageCompressor
import com.wy.gxyibaoapplication.bean.UserIssueFile
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * 压缩图片-挂起函数版本
 */
suspend fun compressPic(
    pickImageList: List<UserIssueFile>,
    context: Context,
    light: Int
): MutableMap<String?, RequestBody> = withContext(Dispatchers.IO) {
    // Every key embeds a fresh UUID, so two picks never overwrite each other, even when they point
    // to the same file.
    val requestFileList: MutableMap<String?, RequestBody> = HashMap()

    for (i in pickImageList.indices) {
        // The suffix match is case-sensitive, so a "JPG" or "PNG" pick skips compression and goes
        // to the else branch unchanged.
        when (pickImageList[i].suffixName) {
            "jpg", "jpeg", "png" -> {
                // The !! throws NullPointerException when no external cache directory is
                // available.
                val destinationPath = context.externalCacheDir!!.toString() + "/cacheImage"
                val uri = pickImageList[i].uri!!
                val destinationDir = File(destinationPath)
                if (!destinationDir.exists()) {
                    destinationDir.mkdir()
                }
                // 压缩文件，得到压缩后的uri列表
                val compressedUris = ImageCompressor.with(context)
                    .load(uri)
                    .ignoreBy(light)
                    .setTargetDir(destinationPath)
                    .setFocusAlpha(true)
                    .get()
                // A compressed URI whose path AppUtils cannot resolve is skipped without any
                // error.
                for (compressedUri in compressedUris) {
                    val photoPath = AppUtils.getFilePathFromUri(compressedUri, context)
                    if (photoPath != null) {
                        // The key closes the quoted part name and appends a filename attribute, so
                        // a header built from it carries a ".jpeg" file name.
                        val pic = "uploadFile\";filename=\"issue_img_${UUID.randomUUID()}.jpeg"
                        val body: RequestBody = File(photoPath).asRequestBody("image/jpg".toMediaTypeOrNull())
                        requestFileList[pic] = body
                        MSG("压缩图片:${File(photoPath).length()}  path:${photoPath}")
                    }
                }
            }

            else -> {
                val uri = pickImageList[i].uri!!
                val filePath = AppUtils.getFilePathFromUri(uri, context)
                if (filePath != null) {
                    val file = File(filePath)
                    //通过文件构建requestBody
                    val requestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())

                    //表单post
                    requestFileList["uploadFile\";filename=\"issue_file_${UUID.randomUUID()}.${pickImageList[i].suffixName}"] = requestBody
                    MSG("type=${requestBody.contentType()?.type} contentLength=${requestBody.contentLength()}")
                }
            }
        }
    }

    // An empty list, or one where no path resolved, still returns one entry, "nullPic", which is
    // an empty form part.
    if (requestFileList.isEmpty()) {
        //传空字符串,不传值
        requestFileList["nullPic"] = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("", "")
            .build()
    }
    requestFileList
}
