package fingerprint

import android.content.Context
import android.hardware.fingerprint.FingerprintManager

/** Looks up the platform fingerprint service; null where the device has none. */
object FingerprintHelper {
    fun getFingerprintManager(context: Context): FingerprintManager? =
        context.getSystemService(FingerprintManager::class.java)
}
