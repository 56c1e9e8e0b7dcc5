/*
 * Stores and reads fingerprint login records (account, password, open flag, sysID) in the
 * user_fingerprint_login table through Room. The constructor builds two adapters on the given
 * database: an insert-or-replace adapter, used through InsertFingerprintCallable, and an update
 * adapter keyed on sysID. Each public method takes a Continuation and returns Object, the Kotlin
 * suspend calling form, and hands a Callable to CoroutinesRoom.execute, which resumes the
 * continuation with the result. Writes run inside explicit transactions, while reads use a pooled
 * query that is released after its cursor closes.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;


import com.wy.gxyibaoapplication.bean.LoginUserFingerprint;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class FingerprintDaoImpl implements FingerprintDao {
    /**
     * Kept public, like database, because InsertFingerprintCallable uses both directly.
     */
    public final EntityInsertionAdapter<LoginUserFingerprint> insertionAdapter;
    public final RoomDatabase database;
    public final EntityDeletionOrUpdateAdapter<LoginUserFingerprint> updateAdapter;

    public FingerprintDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<LoginUserFingerprint>(database) {
            @Override
            protected String createQuery() {
                // nullif(?, 0) turns a sysID of 0 into NULL, so a record with sysID 0 is written
                // without a key value of its own; OR REPLACE overwrites any row that clashes on a
                // unique key.
                return "INSERT OR REPLACE INTO `user_fingerprint_login` (`account`,`password`,`isOpen`,`sysID`) VALUES (?,?,?,nullif(?, 0))";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, LoginUserFingerprint loginUserFingerprint) {
                if (loginUserFingerprint.getAccount() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, loginUserFingerprint.getAccount());
                }

                if (loginUserFingerprint.getPassword() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, loginUserFingerprint.getPassword());
                }
                // isOpen is stored as an integer, with true bound as 1 and false as 0; getAll
                // reads any nonzero value back as true.
                statement.bindLong(3, loginUserFingerprint.getOpen() ? 1 : 0);
                statement.bindLong(4, loginUserFingerprint.getSysID());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<LoginUserFingerprint>(database) {
            @Override
            protected String createQuery() {
                // The row is found by sysID, so a record whose sysID matches no row changes
                // nothing; OR ABORT fails the statement on a constraint conflict.
                return "UPDATE OR ABORT `user_fingerprint_login` SET `account` = ?,`password` = ?,`isOpen` = ?,`sysID` = ? WHERE `sysID` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, LoginUserFingerprint loginUserFingerprint) {
                if (loginUserFingerprint.getAccount() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, loginUserFingerprint.getAccount());
                }
                if (loginUserFingerprint.getPassword() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, loginUserFingerprint.getPassword());
                }
                statement.bindLong(3, loginUserFingerprint.getOpen() ? 1 : 0);
                statement.bindLong(4, loginUserFingerprint.getSysID());
                // Parameter 5 fills the WHERE clause and repeats parameter 4, so sysID is
                // rewritten with its own value.
                statement.bindLong(5, loginUserFingerprint.getSysID());
            }
        };
    }

    @Override
    public Object getAll(Continuation<? super List<LoginUserFingerprint>> continuation) {
        try {
            // The query takes no bind arguments; the pooled object must be released, which the
            // finally block does after closing the cursor.
            final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM user_fingerprint_login", 0);
            CancellationSignal cancellationSignal = new CancellationSignal();
            Callable<List<LoginUserFingerprint>> callable = new Callable<List<LoginUserFingerprint>>() {
                @Override
                public List<LoginUserFingerprint> call() throws Exception {
                    Cursor cursor = DBUtil.query(database, query, false, null);
                    try {
                        // Column positions are looked up once before the loop;
                        // getColumnIndexOrThrow fails if a column is absent.
                        int accountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "account");
                        int passwordIndex = CursorUtil.getColumnIndexOrThrow(cursor, "password");
                        int isOpenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isOpen");
                        int sysIDIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sysID");
                        ArrayList fingerprints = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            LoginUserFingerprint loginUserFingerprint = new LoginUserFingerprint(cursor.getString(accountIndex), cursor.getString(passwordIndex), cursor.getInt(isOpenIndex) != 0);
                            // sysID is not a constructor argument, so it is set from the row
                            // afterwards.
                            loginUserFingerprint.setSysID(cursor.getLong(sysIDIndex));
                            fingerprints.add(loginUserFingerprint);
                        }
                        return fingerprints;
                    } finally {
                        cursor.close();
                        query.release();
                    }
                }
            };
            // Run the query on the query dispatcher and suspend until it completes.
            return CoroutinesRoom.execute(database, false, cancellationSignal, callable, continuation);
        } catch (Throwable throwable) {
            // Any Throwable raised while preparing the call is rethrown unchanged, whether checked
            // or not.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public Object updateFingerprint(final LoginUserFingerprint loginUserFingerprint, Continuation<? super Unit> continuation) {
        // true tells CoroutinesRoom that the callable runs in a transaction.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // If handle throws, setTransactionSuccessful is skipped and endTransaction rolls
                // the update back.
                database.beginTransaction();
                try {
                    updateAdapter.handle(loginUserFingerprint);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertUser(LoginUserFingerprint loginUserFingerprint, Continuation<? super Long> continuation) {
        // The resulting Long is the row id returned by insertAndReturnId.
        return CoroutinesRoom.execute(database, true, new InsertFingerprintCallable(this, loginUserFingerprint), continuation);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast is not checked at runtime and the original throwable propagates
        // as-is; the RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
