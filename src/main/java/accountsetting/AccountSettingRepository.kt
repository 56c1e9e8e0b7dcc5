/*
 * Gives account-setting code a repository holding the fingerprint DAO, which it takes from the
 * database's secondDao; it can only be built once GxybApplication.current is set, or the !!
 * throws.
 */
package accountsetting

import app.startup.GxybApplication
import com.wy.gxyibaoapplication.db.MyDataBase
import app.dao.FingerprintDao
import app.network2.BaseRepository

public open class AccountSettingRepository : BaseRepository() {

    // Resolved once when the repository is created
    public val dao: FingerprintDao = MyDataBase.provider
        .getInstance(GxybApplication.current!!)
        .secondDao
}
