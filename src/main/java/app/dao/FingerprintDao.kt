package app.dao

import com.wy.gxyibaoapplication.bean.LoginUserFingerprint

/** The accounts set up for fingerprint login (table user_fingerprint_login). */
interface FingerprintDao {
    suspend fun getAll(): List<LoginUserFingerprint>

    suspend fun updateFingerprint(loginUserFingerprint: LoginUserFingerprint)

    /** Inserts (or replaces) the account and returns its row id. */
    suspend fun insertUser(loginUserFingerprint: LoginUserFingerprint): Long

    suspend fun getAllFingerprintsAsList(): List<LoginUserFingerprint> = getAll()
}
