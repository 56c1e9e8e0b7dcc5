/*
 * Encrypts a password with an embedded RSA public key and stores it for an account in the
 * fingerprint login records. The cipher text is kept as Base64 text. A record whose account
 * matches is updated in place; otherwise a new record is inserted and the result depends on the
 * returned row id.
 */
package app.login2

import android.util.Base64
import com.wy.gxyibaoapplication.bean.LoginUserFingerprint
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.login.LoginViewModel
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

// 存储用户密码（上层调用）
suspend fun loginPageViewModel__saveUserAndPassword(
    vm: LoginViewModel,
    password: String,
    user: String,
): Boolean {
    // 1. 加密密码（确保密码也加密存储，不泄露明文）
    val publicKey = KeyFactory.getInstance("RSA").generatePublic(
        X509EncodedKeySpec(
            Base64.decode(
                "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA3Rt7oj2iTL4kE9xLa74GL2gA62lgsVUFvUFtQWMZ5P6urkOXA6xcemN1n1WaFlaREiHvogoPFp0XbGLy2jlOnQEoD18ekI1HVZGY7XYtt3mvBQ2iDDp6mGuD8DD4SDeTiBXL12iyoNP4HzQ5hqfz6OBN1Jbt6T/SSmv/itt2JisaDVxPvNqtA7H0dKYcYpndTaA/BDCeeNYy7iL08UUuTF8y7RElPV1y/biaSUIBi1XTzAwfi+u1CyN92WIOOm9XB773c5gg0/Ty0UeVj2geiaW2lkDv0IDjY3VvAer6gZhGstPa1aGBgtE/kOWArclFDu8MKozc5w3YT0hKOpeWyQIDAQAB",
                Base64.DEFAULT
            )
        )
    )
    // PKCS#1 v1.5 padding caps the plaintext at the key size in bytes minus 11, so an overlong
    // password makes doFinal throw.
    var cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
    cipher.init(Cipher.ENCRYPT_MODE, publicKey)
    // The UTF-8 bytes are encrypted, and flag 0 equals Base64.DEFAULT, which inserts line breaks
    // into long output.
    val encryptedPassword = Base64.encodeToString(cipher.doFinal(password.toByteArray(charset("UTF-8"))), 0)

    // 2. 调用仓库层存储（处理已有用户更新逻辑）
    val repository = vm.httpRepository
    // Every record is loaded and matched in memory. An empty user never matches, so it always
    // takes the insert path.
    val allFingerprints = repository.queryAllfingerPrint()
    // 查询是否已有该用户（账号为空时不匹配）
    val existingFingerprint = allFingerprints.find { user.isNotEmpty() && it.account == user }

    return if (existingFingerprint != null) {
        // 已有用户：更新密码
        existingFingerprint.password = encryptedPassword
        // The update path returns true without looking at what updateFingerprint reports.
        repository.updateFingerprint(existingFingerprint)
        true
    } else {
        // 新用户：插入记录
        val newFingerprint = LoginUserFingerprint(
            user,
            encryptedPassword,
            false
        )
        val newId = repository.insertUser(newFingerprint)
        newId != -1L // 插入成功返回true，失败返回false
    }
}
