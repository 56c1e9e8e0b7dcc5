/*
 * Suspends while it reads the fingerprint records that the repository DAO's getAll returns.
 */
package accountsetting

import com.wy.gxyibaoapplication.bean.LoginUserFingerprint

internal suspend fun QueryAllFingerPrint(repository: AccountSettingRepository): List<LoginUserFingerprint> {
    return repository.dao.getAll()
}
