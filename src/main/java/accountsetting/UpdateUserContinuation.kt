/*
 * A suspend callable that writes the given fingerprint record back through the repository's DAO
 * update method.
 */
package accountsetting

import com.wy.gxyibaoapplication.bean.LoginUserFingerprint

internal class UpdateUserContinuation(
    private val repository: AccountSettingRepository,
    private val fingerprint: LoginUserFingerprint
) : suspend () -> Unit {
    override suspend fun invoke() {
        repository.dao.updateFingerprint(fingerprint)
    }
}
