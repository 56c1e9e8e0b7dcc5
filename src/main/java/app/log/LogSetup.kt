package app.log

/**
 * Where log files go. The app starts it with "" (no log file), so its logs stay in Logcat.
 */
object LogSetup {
    var logDir: String = ""

    fun init(dir: String) {
        logDir = dir
    }
}
