/*
 * Shows the crash toast from a fresh thread, which must prepare its own Looper first.
 */
package app.util2

import android.os.Looper
import android.widget.Toast

class CrashToastThread(val crashHandler: CrashHandler) : Thread() {
    override fun run() {
        Looper.prepare()
        Toast.makeText(crashHandler.mContext, "抱歉!程序出现异常!", Toast.LENGTH_LONG).show()
        Looper.loop()
    }
}
