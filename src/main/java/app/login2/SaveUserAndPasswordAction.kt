/*
 * Replaces the stored password of an account that already has a fingerprint record. It loads every
 * record, finds the first whose account matches and RSA-encrypts the plain password with a fixed
 * public key. It then writes the changed record back through the repository. If no record matches,
 * nothing is written.
 */
package app.login2

import android.util.Base64
import app.findpassword.RsaUtils
import app.findpassword.RsaEncryptor
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.login.UnlockViewModel
import java.security.KeyFactory
import javax.crypto.Cipher

/**
 * 更新本地数据库中用户密码的加密存储。
 * 当用户已存在记录时替换为新密码。
 */
class SaveUserAndPasswordAction(
    private val viewModel: UnlockViewModel,
    private val account: String,
    private val password: String
) {
    suspend operator fun invoke() {
        invokeSuspend()
    }

    private suspend fun invokeSuspend() {
        val users = viewModel.repository.getAllFingerprints()
        // A null list is treated as empty, so the loop then does nothing.
        for (userTmp in users.orEmpty()) {
            if (userTmp.account == account) {
                val publicKeyStr = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA3Rt7oj2iTL4kE9xLa74GL2gA62lgsVUFvUFtQWMZ5P6urkOXA6xcemN1n1WaFlaREiHvogoPFp0XbGLy2jlOnQEoD18ekI1HVZGY7XYtt3mvBQ2iDDp6mGuD8DD4SDeTiBXL12iyoNP4HzQ5hqfz6OBN1Jbt6T/SSmv/itt2JisaDVxPvNqtA7H0dKYcYpndTaA/BDCeeNYy7iL08UUuTF8y7RElPV1y/biaSUIBi1XTzAwfi+u1CyN92WIOOm9XB773c5gg0/Ty0UeVj2geiaW2lkDv0IDjY3VvAer6gZhGstPa1aGBgtE/kOWArclFDu8MKozc5w3YT0hKOpeWyQIDAQAB"
                // The key text is Base64-decoded into bytes, and RsaUtils turns those bytes into
                // an RSA public key.
                val publicKeyByte = Base64.decode(publicKeyStr, Base64.DEFAULT)
                val publicKey =
                    RsaUtils.publicKey(publicKeyByte, KeyFactory.getInstance("RSA"))
                // A new cipher is built for each match and must be initialised for encryption
                // before RsaEncryptor.encrypt uses it.
                val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
                cipher.init(Cipher.ENCRYPT_MODE, publicKey)
                val encodeResult = RsaEncryptor.encrypt(password, cipher)
                // The record is changed in place and then persisted, so the caller's record object
                // also holds the encrypted value.
                userTmp.password = encodeResult
                viewModel.repository.updateFingerprint(userTmp)
                // Stops at the first match, so any later record with the same account keeps its
                // old password.
                break
            }
        }
    }

}
