package app.dao;

import android.database.Cursor;

import com.wy.gxyibaoapplication.bean.EditMenuPosition;

import f4.j_2;
import f4.l_2;
import f4.m_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ServePositionDaoImpl implements EditMenuPositionDao {
    public final j_2 database;
    public final f4.g_2<EditMenuPosition> insertionAdapter;
    public final Converters converter = new Converters();
    public final m_2 updateStatement;

    public ServePositionDaoImpl(j_2 database) {
        this.database = database;
        this.insertionAdapter = new f4.g_2<EditMenuPosition>(database) {
            @Override
            public String c() {
                return "INSERT OR REPLACE INTO `more_serve_position` (`serveName`,`cityID`,`enumList`,`sysID`) VALUES (?,?,?,nullif(?, 0))";
            }

            @Override
            public void e(j4.f_2 statement, EditMenuPosition editMenuPosition) {
                if (editMenuPosition.getServeName() == null) {
                    statement.a.bindNull(1);
                } else {
                    statement.a.bindString(1, editMenuPosition.getServeName());
                }
                if (editMenuPosition.getCityID() == null) {
                    statement.a.bindNull(2);
                } else {
                    statement.a.bindString(2, editMenuPosition.getCityID());
                }
                String json = converter.enumListToString(editMenuPosition.getEnumList());
                statement.a.bindString(3, json);
                long sysID = editMenuPosition.getSysID();
                statement.a.bindLong(4,sysID);
            }
        };

        new AtomicBoolean(false);
        this.updateStatement = new m_2(database) {
            @Override
            public String c() {
                return "update  more_serve_position set enumList = ? where serveName =  ? AND cityID=?";
            }
        };
    }

    @Override
    public void updateEnumList(final String serveName,final String cityID,final String enumList) {
        database.b();
        final j4.f_2 statement = this.updateStatement.a();
        statement.a.bindString(1, enumList);
        if (serveName == null) {
            statement.a.bindNull(2);
        } else {
            statement.a.bindString(2, serveName);
        }

        if (cityID == null) {
            statement.a.bindNull(3);
        } else {
            statement.a.bindString(3, cityID);
        }

        this.database.c();
        try {
            statement.a();
            this.database.j();
        } finally {
            this.database.f();
            this.updateStatement.d(statement);
        }
    }

    @Override
    public List<EditMenuPosition> findPositions(String serveName, String cityID) {
        l_2 query = l_2.d("SELECT * FROM more_serve_position WHERE serveName=? AND cityID=?", 2);
        if (serveName == null) {
            query.e(1);
        } else {
            query.g(1, serveName);
        }

        if (cityID == null) {
            query.e(2);
        } else {
            query.g(2, cityID);
        }
        database.b();
        Cursor cursor = h4.b_2.a(database, query, false, null);
        try {
            int serveNameIndex = k3.f_2.p(cursor, "serveName");
            int cityIDIndex = k3.f_2.p(cursor, "cityID");
            int enumListIndex = k3.f_2.p(cursor, "enumList");
            int sysIDIndex = k3.f_2.p(cursor, "sysID");

            ArrayList positions = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                EditMenuPosition editMenuPosition = new EditMenuPosition(cursor.getString(serveNameIndex), cursor.getString(cityIDIndex), converter.stringToEnumList(cursor.getString(enumListIndex)));
                editMenuPosition.setSysID(cursor.getLong(sysIDIndex));
                positions.add(editMenuPosition);
            }

            return positions;
        } finally {
            cursor.close();
            query.o();
        }
    }
}
