package fingerprint

import android.content.Context
import android.hardware.fingerprint.FingerprintManager

/** The system fingerprint service, or null when the device has none. */
object FingerprintHelper {
    @Suppress("DEPRECATION")
    fun getFingerprintManager(context: Context): FingerprintManager? =
        context.getSystemService(FingerprintManager::class.java)
}
