/*
 * Persists menu positions for a service and city in the more_serve_position table, keeping the
 * enum list in one text column converted by Converters. Every method blocks: insert and
 * updateEnumList each run in their own transaction, and findPositions reads matching rows back
 * into EditMenuPosition objects through the same converter. The update is a shared statement that
 * must be acquired, bound and released around each call.
 */
package app.dao;

import android.database.Cursor;

import com.wy.gxyibaoapplication.bean.EditMenuPosition;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ServePositionDaoImpl implements EditMenuPositionDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<EditMenuPosition> insertionAdapter;
    /**
     * Turns the enum list into the stored string on insert and back again on read, so both
     * directions must agree.
     */
    public final Converters converter = new Converters();
    public final SharedSQLiteStatement updateStatement;

    public ServePositionDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<EditMenuPosition>(database) {
            @Override
            protected String createQuery() {
                // nullif(?, 0) stores a sysID of 0 as NULL, and OR REPLACE overwrites a row that
                // clashes on a unique key.
                return "INSERT OR REPLACE INTO `more_serve_position` (`serveName`,`cityID`,`enumList`,`sysID`) VALUES (?,?,?,nullif(?, 0))";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, EditMenuPosition editMenuPosition) {
                if (editMenuPosition.getServeName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, editMenuPosition.getServeName());
                }
                if (editMenuPosition.getCityID() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, editMenuPosition.getCityID());
                }
                // The converted list is always bound as a string, never as NULL.
                String json = converter.enumListToString(editMenuPosition.getEnumList());
                statement.bindString(3, json);
                long sysID = editMenuPosition.getSysID();
                statement.bindLong(4,sysID);
            }
        };

        new AtomicBoolean(false);
        // One compiled statement is reused across calls; acquire hands it out and release must
        // give it back.
        this.updateStatement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                // Rows are matched on both serveName and cityID; since SQL's = is never true
                // against NULL, a null name or city matches no row.
                return "update  more_serve_position set enumList = ? where serveName =  ? AND cityID=?";
            }
        };
    }

    @Override
    public void insert(EditMenuPosition editMenuPosition) {
        // Room's check that this blocking call is not made inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(editMenuPosition);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void updateEnumList(final String serveName,final String cityID,final String enumList) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement statement = this.updateStatement.acquire();
        statement.bindString(1, enumList);
        if (serveName == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, serveName);
        }

        if (cityID == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, cityID);
        }

        this.database.beginTransaction();
        try {
            // The changed-row count is discarded, so updating a pair with no row silently does
            // nothing.
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Released in finally, so the shared statement is returned even when the update
            // throws.
            this.updateStatement.release(statement);
        }
    }

    @Override
    public List<EditMenuPosition> findPositions(String serveName, String cityID) {
        // Two bind arguments match the two placeholders; as with the update, a null argument
        // matches nothing and yields an empty list.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM more_serve_position WHERE serveName=? AND cityID=?", 2);
        if (serveName == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, serveName);
        }

        if (cityID == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, cityID);
        }
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            int serveNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serveName");
            int cityIDIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cityID");
            int enumListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "enumList");
            int sysIDIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sysID");

            ArrayList positions = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // sysID is set after construction because the constructor takes only the name,
                // city and decoded list.
                EditMenuPosition editMenuPosition = new EditMenuPosition(cursor.getString(serveNameIndex), cursor.getString(cityIDIndex), converter.stringToEnumList(cursor.getString(enumListIndex)));
                editMenuPosition.setSysID(cursor.getLong(sysIDIndex));
                positions.add(editMenuPosition);
            }

            return positions;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
