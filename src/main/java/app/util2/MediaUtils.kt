package app.util2

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileNotFoundException
import java.text.SimpleDateFormat

object MediaUtils {
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd-HH:mm:ss")

    /**
     * Resets the font scale of [resources] to 1. From Android M on, also sets `Configuration.densityDpi`
     * to the display's initial density, read through the hidden `WindowManagerGlobal` API
     * (left as it is if that lookup fails).
     *
     * @param resources [Resources] object to modify
     * @return the modified [Resources] object
     */
    fun resetDisplayScale(resources: Resources): Resources {
        val configuration = resources.configuration
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Reset the custom font scale to the default value 1
            if (resources.configuration.fontScale != 1f) {
                configuration.fontScale = 1f
            }

            // The initial density of the display is only reachable through reflection
            var initialDisplayDensity = 0
            try {
                val windowManagerGlobalClass = Class.forName("android.view.WindowManagerGlobal")
                val getWindowManagerService = windowManagerGlobalClass.getMethod("getWindowManagerService")
                getWindowManagerService.setAccessible(true)
                // getWindowManagerService is static, so the receiver passed to invoke is ignored.
                val wmgInstance = getWindowManagerService.invoke(windowManagerGlobalClass)
                val getInitialDisplayDensity = wmgInstance.javaClass.getMethod("getInitialDisplayDensity", Int::class.javaPrimitiveType)
                getInitialDisplayDensity.setAccessible(true)
                // Asks for the initial density of display 0; invoke returns a boxed value, hence
                // the cast.
                initialDisplayDensity = getInitialDisplayDensity.invoke(wmgInstance, 0) as Int
            } catch (e: Exception) {
                e.message
                initialDisplayDensity = configuration.densityDpi
            }
            // On M and above the configuration is always updated, even when fontScale was already
            // 1, because densityDpi is always written.
            configuration.densityDpi = initialDisplayDensity
            resources.updateConfiguration(configuration, resources.displayMetrics)
        } else if (resources.configuration.fontScale != 1f) {
            configuration.fontScale = 1f
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        return resources
    }
    fun finalizeMediaEntry(targetMediaItemUri: Uri, context: Context, resolver: ContentResolver, file: File?) {
        val values = ContentValues()
        // Below Q the row points at a real file through DATA, so only its size is updated and the
        // scanner is asked to index it; a null file does nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (file != null) {
                values.put(MediaStore.Images.Media.SIZE, file.length())
                resolver.update(targetMediaItemUri, values, null, null)
                context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, targetMediaItemUri))
            }
        } else {
            // From Q on, clearing IS_PENDING makes the finished item visible to other apps.
            values.put(MediaStore.Images.Media.IS_PENDING, 0)
            resolver.update(targetMediaItemUri, values, null, null)
        }
    }

    // Saves the bitmap as a JPEG in the pictures directory and returns its content uri
    @Throws(FileNotFoundException::class)
    fun saveBitmapToGallery(bitmap: Bitmap, context: Context, pictureName: String, fileName: String): Uri? {
        val resolver = context.contentResolver
        val relativePath = Environment.DIRECTORY_PICTURES
        val values = ContentValues()
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        // MediaStore date columns are in seconds, so 5500 ms becomes 5.
        val createTime = System.currentTimeMillis() / 1000
        //generation time
        values.put(MediaStore.Images.Media.DATE_ADDED, createTime)
        //The time when the file was written last
        values.put(MediaStore.Images.Media.DATE_MODIFIED, createTime)
        var imageUri: Uri? = null
        var file: File? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.DISPLAY_NAME, pictureName)
            values.put(MediaStore.Images.Media.RELATIVE_PATH, relativePath)
            // The item stays hidden while IS_PENDING is 1, until finalizeMediaEntry clears it
            // after the JPEG is written.
            values.put(MediaStore.Images.Media.IS_PENDING, 1)
            val external = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            imageUri = resolver.insert(external, values)
        } else {
            val imageDir = Environment.getExternalStoragePublicDirectory(relativePath)
            //Create the pictures directory if it does not exist
            if (imageDir.exists() || imageDir.mkdirs()) {
                file = File(imageDir, fileName)
                //Below Android 10 the file path is given directly
                values.put(MediaStore.Images.Media.DISPLAY_NAME, pictureName)
                values.put(MediaStore.Images.Media.DATA, file.absolutePath)
                imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            }
        }
        if (imageUri == null) {
            //The directory could not be created or the insert failed
            return null
        }
        val os = resolver.openOutputStream(imageUri)
        os.use {
            if (os == null) {
                return null
            }
            // finalizeMediaEntry runs only after compress has written the JPEG to the stream.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os)
            finalizeMediaEntry(imageUri, context, resolver, file)
        }
        return imageUri
    }
}
