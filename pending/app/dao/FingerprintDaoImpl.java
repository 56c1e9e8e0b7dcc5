package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import b4.a1_2;

import com.wy.gxyibaoapplication.bean.LoginUserFingerprint;

import f4.j_2;
import f4.l_2;
import f4.n_2;

import ig.f0_2;
import ig.g1_2;
import ig.m_2;
import ig.n1_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import of.p_2;

public final class FingerprintDaoImpl implements FingerprintDao {
    public final f4.g_2<LoginUserFingerprint> insertionAdapter;
    public final j_2 database;
    public final f4.f_2<LoginUserFingerprint> updateAdapter;

    public FingerprintDaoImpl(j_2 database) {
        this.database = database;
        this.insertionAdapter = new f4.g_2<LoginUserFingerprint>(database) {
            @Override
            public String c() {
                return "INSERT OR REPLACE INTO `user_fingerprint_login` (`account`,`password`,`isOpen`,`sysID`) VALUES (?,?,?,nullif(?, 0))";
            }

            @Override
            public void e(j4.f_2 statement, LoginUserFingerprint loginUserFingerprint) {
                if (loginUserFingerprint.getAccount() == null) {
                    statement.a.bindNull(1);
                } else {
                    statement.a.bindString(1, loginUserFingerprint.getAccount());
                }

                if (loginUserFingerprint.getPassword() == null) {
                    statement.a.bindNull(2);
                } else {
                    statement.a.bindString(2, loginUserFingerprint.getPassword());
                }
                statement.a.bindLong(3, loginUserFingerprint.getOpen() ? 1 : 0);
                statement.a.bindLong(4, loginUserFingerprint.getSysID());
            }
        };
        this.updateAdapter = new f4.f_2<LoginUserFingerprint>(database) {
            @Override
            public String c() {
                return "UPDATE OR ABORT `user_fingerprint_login` SET `account` = ?,`password` = ?,`isOpen` = ?,`sysID` = ? WHERE `sysID` = ?";
            }

            @Override
            public void e(j4.f_2 statement, LoginUserFingerprint loginUserFingerprint) {
                if (loginUserFingerprint.getAccount() == null) {
                    statement.a.bindNull(1);
                } else {
                    statement.a.bindString(1, loginUserFingerprint.getAccount());
                }
                if (loginUserFingerprint.getPassword() == null) {
                    statement.a.bindNull(2);
                } else {
                    statement.a.bindString(2, loginUserFingerprint.getPassword());
                }
                statement.a.bindLong(3, loginUserFingerprint.getOpen() ? 1 : 0);
                statement.a.bindLong(4, loginUserFingerprint.getSysID());
                statement.a.bindLong(5, loginUserFingerprint.getSysID());
            }
        };
    }

    @Override
    public Object getAll(qf.d_2<? super List<LoginUserFingerprint>> continuation) {
        try {
            final l_2 query = l_2.d("SELECT * FROM user_fingerprint_login", 0);
            CancellationSignal cancellationSignal = new CancellationSignal();
            Callable<List<LoginUserFingerprint>> callable = new Callable<List<LoginUserFingerprint>>() {
                @Override
                public List<LoginUserFingerprint> call() throws Exception {
                    Cursor cursor = h4.b_2.a(database, query, false, null);
                    try {
                        int accountIndex = k3.f_2.p(cursor, "account");
                        int passwordIndex = k3.f_2.p(cursor, "password");
                        int isOpenIndex = k3.f_2.p(cursor, "isOpen");
                        int sysIDIndex = k3.f_2.p(cursor, "sysID");
                        ArrayList fingerprints = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            LoginUserFingerprint loginUserFingerprint = new LoginUserFingerprint(cursor.getString(accountIndex), cursor.getString(passwordIndex), cursor.getInt(isOpenIndex) != 0);
                            loginUserFingerprint.setSysID(cursor.getLong(sysIDIndex));
                            fingerprints.add(loginUserFingerprint);
                        }
                        return fingerprints;
                    } finally {
                        cursor.close();
                        query.o();
                    }
                }
            };
            Object result;
            if (database.h() && database.g()) {
                result = callable.call();
            } else {
                // Run the query on the query dispatcher and suspend until it completes.
                qf.g_2 context = ((sf.c_2) continuation).b;
                n_2 transactionElement = context.get(n_2.a);
                f0_2 dispatcher = a1_2.n(database);
                m_2 cancellableContinuation = new m_2<>(re.c_2.j(continuation), 1);
                n1_2 job = ig.g_2.c(g1_2.a, dispatcher, 0, new f4.a_2(cancellableContinuation, null, dispatcher, callable, cancellationSignal), 2, null);
                cancellableContinuation.r(new f4.b_2(job, dispatcher, callable, cancellationSignal));
                result = cancellableContinuation.q();
            }
            return result;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public Object updateFingerprint(final LoginUserFingerprint loginUserFingerprint, qf.d_2<? super p_2> continuation) {
        return f4.d_2.a(database, true, new Callable<p_2>() {
            @Override
            public p_2 call() throws Exception {
                database.c();
                try {
                    j4.f_2 statement = updateAdapter.a();
                    try {
                        updateAdapter.e(statement, loginUserFingerprint);
                        statement.a();
                    } finally {
                        updateAdapter.d(statement);
                    }
                    database.j();
                    return p_2.a;
                } finally {
                    database.f();
                }
            }
        }, continuation);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
