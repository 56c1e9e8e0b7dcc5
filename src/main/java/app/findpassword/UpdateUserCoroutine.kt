/*
 * Writes an updated fingerprint user record through the repository's DAO.
 */
package app.findpassword

import com.wy.gxyibaoapplication.bean.LoginUserFingerprint

suspend fun updateUserCoroutine(repository: FindPswRepository, user: LoginUserFingerprint) {
    val userDao = repository.userDao
    userDao.updateFingerprint(user)
}
