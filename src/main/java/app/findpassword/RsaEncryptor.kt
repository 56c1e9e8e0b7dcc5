package app.findpassword

import android.util.Base64
import javax.crypto.Cipher

/** Encrypts text (UTF-8) with a ready cipher and gives the result as Base64. */
object RsaEncryptor {
    fun encrypt(text: String, cipher: Cipher): String =
        Base64.encodeToString(cipher.doFinal(text.toByteArray(Charsets.UTF_8)), Base64.DEFAULT)
}
