package com.wy.gxyibaoapplication.db;

import android.content.Context;

import app.dao.EditMenuPositionDao;
import app.dao.FingerprintDao;
import app.dao.FingerprintDaoImpl;
import app.dao.ServePositionDaoImpl;

import room.DatabaseConfiguration;
import room.InvalidationTracker;
import room.SchemaOpenHelper;

import roomutil.TableInfo;

import sqlite.SupportSQLiteDatabase;
import sqlite.SupportSQLiteOpenHelper;

import sqliteframework.FrameworkSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * @des DB(Impl:implement 的缩写)
 */
public final class MyDataBase_Impl extends MyDataBase {
    public volatile FingerprintDao loginUserFingerprintDao;
    public volatile EditMenuPositionDao editMenuPositionDao;

    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user_fingerprint_login","more_serve_position");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        final SchemaOpenHelper _openHelper = new SchemaOpenHelper(configuration, new SchemaOpenHelper.SchemaCallback(9) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {

                FrameworkSQLiteDatabase db = (FrameworkSQLiteDatabase) _db;

                db.a.execSQL("CREATE TABLE IF NOT EXISTS `user_fingerprint_login` (`account` TEXT NOT NULL, `password` TEXT NOT NULL, `isOpen` INTEGER NOT NULL, `sysID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.a.execSQL("CREATE TABLE IF NOT EXISTS `more_serve_position` (`serveName` TEXT NOT NULL, `cityID` TEXT NOT NULL, `enumList` TEXT, `sysID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.a.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.a.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5e5c8dcc0843b613c1ac2bb625abf684')");
            }

            @Override
            public SchemaOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsUserFingerprintLogin = new HashMap<String, TableInfo.Column>(4);
                _columnsUserFingerprintLogin.put("account", new TableInfo.Column("account", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserFingerprintLogin.put("password", new TableInfo.Column("password", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserFingerprintLogin.put("isOpen", new TableInfo.Column("isOpen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserFingerprintLogin.put("sysID", new TableInfo.Column("sysID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUserFingerprintLogin = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUserFingerprintLogin = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUserFingerprintLogin = new TableInfo("user_fingerprint_login", _columnsUserFingerprintLogin, _foreignKeysUserFingerprintLogin, _indicesUserFingerprintLogin);
                final TableInfo _existingUserFingerprintLogin = TableInfo.a(_db, "user_fingerprint_login");
                if (!_infoUserFingerprintLogin.equals(_existingUserFingerprintLogin)) {
                    return new SchemaOpenHelper.ValidationResult(false, "user_fingerprint_login(com.wy.gxyibaoapplication.bean.LoginUserFingerprint).\n"
                            + " Expected:\n" + _infoUserFingerprintLogin + "\n"
                            + " Found:\n" + _existingUserFingerprintLogin);
                }
                final HashMap<String, TableInfo.Column> _columnsMoreServePosition = new HashMap<String, TableInfo.Column>(4);
                _columnsMoreServePosition.put("serveName", new TableInfo.Column("serveName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMoreServePosition.put("cityID", new TableInfo.Column("cityID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMoreServePosition.put("enumList", new TableInfo.Column("enumList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMoreServePosition.put("sysID", new TableInfo.Column("sysID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMoreServePosition = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMoreServePosition = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMoreServePosition = new TableInfo("more_serve_position", _columnsMoreServePosition, _foreignKeysMoreServePosition, _indicesMoreServePosition);
                final TableInfo _existingMoreServePosition = TableInfo.a(_db, "more_serve_position");
                if (!_infoMoreServePosition.equals(_existingMoreServePosition)) {
                    return new SchemaOpenHelper.ValidationResult(false, "more_serve_position(com.wy.gxyibaoapplication.bean.EditMenuPosition).\n"
                            + " Expected:\n" + _infoMoreServePosition + "\n"
                            + " Found:\n" + _existingMoreServePosition);
                }
                return new SchemaOpenHelper.ValidationResult(true, null);
            }
        }, "5e5c8dcc0843b613c1ac2bb625abf684", "6d34362d521bfe6691f2a6597897911f");
        Context context = configuration.b;
        String name = configuration.c;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(context, name, _openHelper, false);
        final SupportSQLiteOpenHelper _helper = configuration.a.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public EditMenuPositionDao getDao() {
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
