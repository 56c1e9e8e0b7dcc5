package app.privobex.util

import com.wy.gxyibaoapplication.config.ServerSettings
import java.security.MessageDigest

/**
 * Signs a request's parameters: every entry except "sign" whose value is not null, sorted by key,
 * joined as k=v with '&', then "&key=" and the signing key; the signature is the upper-case hex of
 * its SHA-256 (caType 2) or MD5 (caType 1).
 */
object SignUtil {
    fun sign(map: Map<*, *>, key: String? = null, caType: Int = 2): String {
        val text = map.entries
            .filter { it.key != "sign" && it.value != null }
            .sortedBy { it.key.toString() }
            .joinToString("&") { "${it.key}=${it.value}" } + "&key=" + (key ?: ServerSettings.signKey)
        val digest = MessageDigest.getInstance(if (caType == 1) "MD5" else "SHA-256")
        return digest.digest(text.toByteArray(Charsets.UTF_8)).joinToString("") { "%02X".format(it) }
    }

    /** The Java callers' form: [signer].sign(map, key, caType). */
    @JvmStatic
    fun signWithDefaults(signer: SignUtil, map: Map<*, *>, key: String?, caType: Int): String =
        signer.sign(map, key, caType)
}
