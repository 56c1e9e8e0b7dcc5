package app.findpassword

import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec

/** Reads an RSA public key from its X.509 (DER) bytes. */
object RsaUtils {
    fun publicKey(keyBytes: ByteArray, keyFactory: KeyFactory): PublicKey =
        keyFactory.generatePublic(X509EncodedKeySpec(keyBytes))
}
