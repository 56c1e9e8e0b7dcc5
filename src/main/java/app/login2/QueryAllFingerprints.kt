/*
 * Reads every stored fingerprint login record through the repository's DAO.
 */
package app.login2

import com.wy.gxyibaoapplication.bean.LoginUserFingerprint

suspend fun queryAllFingerprints(repo: LoginFingerprintRepository): List<LoginUserFingerprint> = repo.fingerprintDao.getAll()
