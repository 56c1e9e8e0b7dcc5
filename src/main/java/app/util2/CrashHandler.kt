package app.util2

import android.content.Context
import android.os.Build
import java.io.File
import java.io.FileOutputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.io.Writer
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap

/**
 * Writes a crash log, then hands the exception to defaultHandler; mContext must be set before the
 * first crash or its lateinit access throws.
 */
class CrashHandler : Thread.UncaughtExceptionHandler {
    //system default UncaughtExceptionHandler object
    var defaultHandler: Thread.UncaughtExceptionHandler? = null

    //Context used for the toast, the package info and the cache directory
    lateinit var mContext: Context

    //crash device info
    var deviceInfo: HashMap<String, String> = HashMap()

    //Formats the time used in the crash log file name
    val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss")

    companion object {
        // lazy defaults to synchronized, so one instance is shared across threads.
        val lazyInstance: Lazy<CrashHandler> = lazy { CrashHandler() }

    }

    override fun uncaughtException(thread: Thread?, ex: Throwable?) {
        //Collect and save the crash information
        var handle = try { handleException(ex) } catch (e: Exception) { false }
        if (!handle) {
            //If the exception was not handled, give it to the default handler
            defaultHandler?.uncaughtException(thread, ex)
        } else {
            //Give the toast time to show, then let the default handler end the program
            Thread.sleep(1000)
            defaultHandler?.uncaughtException(thread, ex)
        }
    }

    private fun handleException(throwable: Throwable?): Boolean {
        // A null throwable writes nothing and goes straight to the default handler.
        if (throwable == null) return false

        //Show a toast telling the user that the program crashed
        CrashToastThread(this@CrashHandler).start()
        //Record the app version name
        val packageManager = mContext.packageManager
        val packageInfo = packageManager.getPackageInfo(mContext.packageName, 0)
        val versionName = packageInfo.versionName ?: "null"
        deviceInfo["versionName"] = versionName
        //Get device information
        val fields = Build::class.java.declaredFields
        for (field in fields) {
            field.isAccessible = true
            // Build fields are static, so they are read with a null receiver; the HashMap keeps no
            // order and keeps old entries across crashes.
            deviceInfo[field.name] = field[null].toString()
        }
        val sb = StringBuffer()
        for ((key, value) in deviceInfo) {
            sb.append("$key=$value\n")
        }
        //Put the stack information to save
        val writer: Writer = StringWriter()
        val pw = PrintWriter(writer)
        throwable.printStackTrace(pw)
        var cause: Throwable? = throwable.cause
        //Append the stack traces of all causes
        while (cause != null) {
            cause.printStackTrace(pw)
            cause = cause.cause
        }
        pw.close()
        val result = writer.toString()
        sb.append(result)
        //The current time is part of the file name
        val time = dateFormat.format(Date())
        //Crash log directory
        val file = File("${mContext.externalCacheDir.toString()}/gxyb_exception")
        if (!file.exists()) {
            //Create the directory if it does not exist
            file.mkdirs()
        }
        //Save files in the storage
        val fos = FileOutputStream(File("${mContext.externalCacheDir.toString()}" + "/gxyb_exception/crash-" + "$time" + ".log"), true)
        fos.use { it.write(sb.toString().toByteArray()) }
        return true
    }

}
