/*
 * Creates files for writing without overwriting existing ones unless asked to. prepareFile makes
 * sure the parent directory exists, then either deletes a clashing file or finds a free numbered
 * name, and creates an empty file there. copyStream builds the parent path and picks its target by
 * the same rules, using prepareFile for the numbered name. It then streams the input into that
 * file and closes both streams. IOExceptions are caught and logged or printed, not thrown.
 */
package app.util

import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Locale

object FileUtils {

    /**
     * Returns the File to write to, or null when the parent or the name is blank or the parent
     * directory cannot be made.
     */
    fun prepareFile(
        file: File,
        replaceInsteadOfRename: Boolean
    ): File? {
        val path = file.parent
        val fileName = file.name
        var ret = true
        if (path == null || path.isBlank()) {
            ret = false
        }
        if (fileName == null || fileName.isBlank()) {
            ret = false
        }
        if (ret) {
            var dir: File?
            ret = false
            dir = File(path)
            if (dir.exists()) {
                if (dir.isDirectory()) {
                    ret = true
                } else {
                    // A plain file sitting where the directory should be is removed so that mkdirs
                    // can create the directory.
                    dir.delete()
                    ret = dir.mkdirs()
                }
            } else {
                ret = dir.mkdirs()
            }
        } else {
            return null
        }
        if (ret) {
            var toSave: File? = File(path, fileName)
            if (toSave!!.exists()) {
                if (toSave.isDirectory()) {
                    toSave.delete()
                }
                if (replaceInsteadOfRename) {
                    toSave.delete()
                } else {
                    // rename file with name like filename(num).extension if already exists
                    if (!(fileName == null || fileName.isBlank())) {
                        val sep = fileName.indexOf('/')
                        val subPath = if (sep == -1) "" else fileName.substring(0, sep)
                        val name = if (sep == -1) fileName else fileName.substring(sep + 1)
                        // The first dot splits the name, so "a.tar.gz" gives "a" and "tar.gz", and
                        // the extension is lowercased, so "Photo.JPG" leads to "Photo(1).jpg".
                        val sepExt = name.indexOf('.')
                        // only names with an extension get a numbered copy
                        if (sepExt != -1) {
                            val ext = name.substring(sepExt + 1).lowercase(Locale.getDefault())
                            val nameWithoutExt = name.substring(0, sepExt)
                            var num = 0

                            if (DebugLogger.debugEnabled) {
                                Log.d(DebugLogger.tag, "srcPath=$fileName path=${subPath}  name=$nameWithoutExt  suffix=$ext nameSuffix=$name")
                            }
                            // The counter climbs until a name is free: if report.pdf and
                            // report(1).pdf exist, the result is report(2).pdf.
                            while (toSave!!.exists()) {
                                num++
                                toSave = File(path, "${nameWithoutExt}($num).${ext}")
                            }
                        }
                    }
                }
            }
            // Creating the empty file claims the chosen name, and a failure here is only logged,
            // so the File is still returned.
            try {
                if (!toSave.exists()) {
                    toSave.createNewFile()
                }
            } catch (ex: IOException) {
                DebugLogger.logError(ex.toString())
            }
            return toSave
        }
        return null
    }

    // copy Stream to a file
    fun copyStream(
        input: InputStream,
        orig: File,
        replaceInsteadOfRename: Boolean
    ): File {
        // Both are declared outside the try so that finally can close the stream and the return
        // can choose the file.
        var output: FileOutputStream? = null
        var dst: File? = null
        // copy stream into a new file
        try {
            val outDir = orig.getParentFile()
            // create entire path if not exist
            if ((outDir == null) || (!outDir.exists())) {
                outDir?.mkdirs()
            }
            if (orig.exists() && orig.isDirectory()) {
                orig.delete()
            }
            // A missing file is created and written directly, and an existing one is deleted when
            // replacing; otherwise prepareFile yields a numbered sibling such as data(1).bin.
            if (!orig.exists()) {
                orig.createNewFile()
            } else if (replaceInsteadOfRename) {
                orig.delete()
            } else {
                dst = if (orig.exists()) {
                    prepareFile(orig, false)
                } else {
                    null
                }
            }

            output = if (replaceInsteadOfRename || (dst == null)) {
                FileOutputStream(orig)
            } else {
                FileOutputStream(dst)
            }

            // The copy runs in 8 KB chunks until read returns -1.
            val buffer = ByteArray(8 * 1024)
            var nRead: Int
            try {
                while (input.read(buffer).also { nRead = it } != -1) {
                    output.write(buffer, 0, nRead)
                }
                output.flush()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // The input is closed on every path, including failures, so callers must not reuse it.
            try {
                input.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                output?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // Returns the numbered copy when one was made, otherwise orig.
        return dst ?: orig
    }
}
