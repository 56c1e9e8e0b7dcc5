package app.login2

import app.dao.FingerprintDao
import app.dao.FingerprintDaoImpl
import app.network2.BaseRepository
import app.startup.GxybApplication
import com.wy.gxyibaoapplication.bean.LoginUserFingerprint
import com.wy.gxyibaoapplication.db.MyDataBase

open class LoginFingerprintRepository : BaseRepository() {
    /**
     * GxybApplication.current must be set before construction, or the !! throws.
     */
    private val fingerprintDao: FingerprintDao = MyDataBase.PROVIDER.getInstance(GxybApplication.current!!).secondDao()

    open suspend fun getAllFingerprints(): List<LoginUserFingerprint>? {
        return requestDao { fingerprintDao.getAllFingerprintsAsList() }
    }

    open suspend fun updateFingerprint(fingerprint: LoginUserFingerprint) {
        // Throws ClassCastException unless secondDao returns a FingerprintDaoImpl.
        requestDao { (fingerprintDao as FingerprintDaoImpl).updateFingerprint(fingerprint) }
    }
}
