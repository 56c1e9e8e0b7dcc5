/*
 * Runs one fingerprint insert as a Callable<Long> for FingerprintDaoImpl.insertUser, using the
 * DAO's public database and insertion adapter directly and wrapping the insert in a transaction.
 */
package app.dao;

import com.wy.gxyibaoapplication.bean.LoginUserFingerprint;

import java.util.concurrent.Callable;

public class InsertFingerprintCallable implements Callable<Long> {
    public final FingerprintDaoImpl dao;
    public final LoginUserFingerprint fingerprint;

    public InsertFingerprintCallable(FingerprintDaoImpl fingerprintDao, LoginUserFingerprint loginUserFingerprint) {
        this.dao = fingerprintDao;
        this.fingerprint = loginUserFingerprint;
    }

    @Override
    public Long call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            // Yields the new row id; if the insert throws, the transaction ends without success
            // and rolls back.
            long insertedId = this.dao.insertionAdapter.insertAndReturnId(this.fingerprint);
            this.dao.database.setTransactionSuccessful();
            return insertedId;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
