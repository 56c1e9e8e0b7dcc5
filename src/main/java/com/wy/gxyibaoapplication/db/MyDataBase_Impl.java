/*
 * Room database holding two tables, user_fingerprint_login and more_serve_position, each with an
 * auto-increment sysID key. createOpenHelper supplies a version 9 delegate that creates, drops and
 * checks the schema against the expected column sets. The open helper built from it is what
 * getOpenHelper returns to clearAllTables. The two DAO getters create their implementations
 * lazily, once per database instance, and share this object's lock. createInvalidationTracker
 * registers both tables so observers are told when they change.
 */
package com.wy.gxyibaoapplication.db;

import android.content.Context;

import app.dao.EditMenuPositionDao;
import app.dao.FingerprintDao;
import app.dao.FingerprintDaoImpl;
import app.dao.ServePositionDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;


import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * @des DB(Impl:implement 的缩写)
 */
public final class MyDataBase_Impl extends MyDataBase {
    /**
     * Volatile so that the unsynchronized first check in the getters sees a fully published
     * instance.
     */
    public volatile FingerprintDao loginUserFingerprintDao;
    public volatile EditMenuPositionDao editMenuPositionDao;

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views, so both maps are empty. The varargs list names
        // every table whose changes observers track.
        HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user_fingerprint_login","more_serve_position");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate's schema version is 9. The first string after the delegate equals the
        // identity value that createAllTables stores, and it must change together with the schema.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(9) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {

                SupportSQLiteDatabase db = _db;

                db.execSQL("CREATE TABLE IF NOT EXISTS `user_fingerprint_login` (`account` TEXT NOT NULL, `password` TEXT NOT NULL, `isOpen` INTEGER NOT NULL, `sysID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `more_serve_position` (`serveName` TEXT NOT NULL, `cityID` TEXT NOT NULL, `enumList` TEXT, `sysID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // room_master_table keeps the schema identity in the single row with id 42, so a
                // later open can tell whether the stored schema matches this code.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5e5c8dcc0843b613c1ac2bb625abf684')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only the two entity tables are dropped, and room_master_table is left for
                // createAllTables to overwrite with INSERT OR REPLACE.
                _db.execSQL("DROP TABLE IF EXISTS `user_fingerprint_login`");
                _db.execSQL("DROP TABLE IF EXISTS `more_serve_position`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The invalidation tracker needs the open database, so it is set up here on each
                // open rather than at construction.
                internalInitInvalidationTracker(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Column arguments are name, type, not-null flag, primary-key position and
                // default. For example, sysID is INTEGER, not null, at key position 1, while the
                // other columns have 0.
                final HashMap<String, TableInfo.Column> _columnsUserFingerprintLogin = new HashMap<String, TableInfo.Column>(4);
                _columnsUserFingerprintLogin.put("account", new TableInfo.Column("account", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserFingerprintLogin.put("password", new TableInfo.Column("password", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserFingerprintLogin.put("isOpen", new TableInfo.Column("isOpen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserFingerprintLogin.put("sysID", new TableInfo.Column("sysID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUserFingerprintLogin = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUserFingerprintLogin = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUserFingerprintLogin = new TableInfo("user_fingerprint_login", _columnsUserFingerprintLogin, _foreignKeysUserFingerprintLogin, _indicesUserFingerprintLogin);
                // TableInfo.read inspects the live table, and any difference from the expected
                // info in columns, keys or indices fails validation with both descriptions.
                final TableInfo _existingUserFingerprintLogin = TableInfo.read(_db, "user_fingerprint_login");
                if (!_infoUserFingerprintLogin.equals(_existingUserFingerprintLogin)) {
                    return new RoomOpenHelper.ValidationResult(false, "user_fingerprint_login(com.wy.gxyibaoapplication.bean.LoginUserFingerprint).\n"
                            + " Expected:\n" + _infoUserFingerprintLogin + "\n"
                            + " Found:\n" + _existingUserFingerprintLogin);
                }
                final HashMap<String, TableInfo.Column> _columnsMoreServePosition = new HashMap<String, TableInfo.Column>(4);
                _columnsMoreServePosition.put("serveName", new TableInfo.Column("serveName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMoreServePosition.put("cityID", new TableInfo.Column("cityID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // enumList is the only nullable column, matching the absent NOT NULL in its CREATE
                // statement.
                _columnsMoreServePosition.put("enumList", new TableInfo.Column("enumList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMoreServePosition.put("sysID", new TableInfo.Column("sysID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMoreServePosition = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMoreServePosition = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMoreServePosition = new TableInfo("more_serve_position", _columnsMoreServePosition, _foreignKeysMoreServePosition, _indicesMoreServePosition);
                final TableInfo _existingMoreServePosition = TableInfo.read(_db, "more_serve_position");
                if (!_infoMoreServePosition.equals(_existingMoreServePosition)) {
                    return new RoomOpenHelper.ValidationResult(false, "more_serve_position(com.wy.gxyibaoapplication.bean.EditMenuPosition).\n"
                            + " Expected:\n" + _infoMoreServePosition + "\n"
                            + " Found:\n" + _existingMoreServePosition);
                }
                // Reached only when both tables match exactly.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "5e5c8dcc0843b613c1ac2bb625abf684", "6d34362d521bfe6691f2a6597897911f");
        Context context = configuration.context;
        String name = configuration.name;
        // A null context fails here with a clear message instead of failing later inside the
        // helper factory.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(context, name, _openHelper, false, false);
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public void clearAllTables() {
        // Must run off the main thread because it deletes rows and vacuums the file synchronously.
        assertNotMainThread();
        SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so either every row is removed or none is.
            beginTransaction();
            _db.execSQL("DELETE FROM `user_fingerprint_login`");
            _db.execSQL("DELETE FROM `more_serve_position`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // After the transaction ends, a full WAL checkpoint writes pending changes into the
            // main file. VACUUM then runs only when no outer transaction is open, since SQLite
            // refuses VACUUM inside a transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public EditMenuPositionDao getDao() {
        // Double-checked lazy creation: the fast path skips locking once the field is set, and the
        // second check inside the lock stops two threads from each creating a
        // ServePositionDaoImpl.
        if (editMenuPositionDao != null) {
            return editMenuPositionDao;
        } else {
            synchronized (this) {
                if (editMenuPositionDao == null) {
                    editMenuPositionDao = new ServePositionDaoImpl(this);
                }
                return editMenuPositionDao;
            }
        }
    }

    @Override
    public FingerprintDao getSecondDao() {
        // Same pattern as getDao but for the fingerprint DAO, and both getters lock on this
        // instance.
        if (loginUserFingerprintDao != null) {
            return loginUserFingerprintDao;
        } else {
            synchronized (this) {
                if (loginUserFingerprintDao == null) {
                    loginUserFingerprintDao = new FingerprintDaoImpl(this);
                }
                return loginUserFingerprintDao;
            }
        }
    }
}
