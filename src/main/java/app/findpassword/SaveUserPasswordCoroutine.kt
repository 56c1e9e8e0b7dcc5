/*
 * Updates the locally stored password for the account that matches a phone number. On the IO
 * dispatcher it loads all users, RSA-encrypts the password for the first match and writes that
 * entity back through updateUserCoroutine.
 */
package app.findpassword

import android.util.Base64
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.findPassword.FindPswViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

suspend fun saveUserAndPassword(viewModel: FindPswViewModel, phone: String, password: String){
    withContext(Dispatchers.IO) {
        val loginedUsers = viewModel.repository.dbRequest(
            block = {
                viewModel.repository.userDao.getAll()
            }
        )
        loginedUsers!!.forEach {

            if (it.account == phone) {
                // This embedded key differs from the one resetPswCoroutine uses for the server
                // request.
                val publicKey = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.decode(
                    "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA3Rt7oj2iTL4kE9xLa74GL2gA62lgsVUFvUFtQWMZ5P6urkOXA6xcemN1n1WaFlaREiHvogoPFp0XbGLy2jlOnQEoD18ekI1HVZGY7XYtt3mvBQ2iDDp6mGuD8DD4SDeTiBXL12iyoNP4HzQ5hqfz6OBN1Jbt6T/SSmv/itt2JisaDVxPvNqtA7H0dKYcYpndTaA/BDCeeNYy7iL08UUuTF8y7RElPV1y/biaSUIBi1XTzAwfi+u1CyN92WIOOm9XB773c5gg0/Ty0UeVj2geiaW2lkDv0IDjY3VvAer6gZhGstPa1aGBgtE/kOWArclFDu8MKozc5w3YT0hKOpeWyQIDAQAB",0)))
                val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
                cipher.init(Cipher.ENCRYPT_MODE, publicKey)

                //用硬编码 公钥加密password
                val password_ = password.toByteArray(charset("UTF-8"))
                val encodeResult = Base64.encodeToString(cipher.doFinal(password_), Base64.DEFAULT)
                // Changes the loaded entity only in memory; it is saved by the dbRequest below.
                it.password = encodeResult
                viewModel.repository.dbRequest(
                    block = {
                        updateUserCoroutine(viewModel.repository,it)
                    }
                )
                // Leaves the whole withContext after the first match, so later users with the same
                // account keep their old value; if nothing matches, nothing is written.
                return@withContext
            }
        }
    }

}
