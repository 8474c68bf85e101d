package app.zendavik;

import android.database.Cursor;

import e2.f0_2;
import e2.x_2;

import g2.b_2;
import g2.c_2;

import j2.f_2;

import java.util.ArrayList;

public final class ZendaVikDaoImpl implements ZendaVikDao {
    public final x_2 __db;
    public final DeleteAllStatement deleteAllStatement;

    public ZendaVikDaoImpl(x_2 database) {
        this.__db = database;
        new InsertAdapter(database);
        new DeleteAdapter(database);
        new UpdateAdapter(database);
        this.deleteAllStatement = new DeleteAllStatement(database);
    }

    @Override
    public final ArrayList getStopsForCompany(String companyId) {
        // "group by id" yields one row per id. When several rows share an id, SQLite picks which
        // row supplies the other columns. Results are sorted by stop_name.
        f0_2 query = f0_2.c(1, "SELECT * FROM rail_stops where company_id = ? group by id order by stop_name");
        query.s(1, companyId);
        this.__db.b();
        Cursor cursor = c_2.b(this.__db, query);
        try {
            int localIdIndex = b_2.a(cursor, "local_id");
            int idIndex = b_2.a(cursor, "id");
            int stopNameIndex = b_2.a(cursor, "stop_name");
            int companyIdIndex = b_2.a(cursor, "company_id");
            int ibnrIndex = b_2.a(cursor, "ibnr");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Null text columns reach ZendaVik as null.
                arrayList.add(new ZendaVik(cursor.getInt(localIdIndex), cursor.getInt(idIndex), cursor.isNull(stopNameIndex) ? null : cursor.getString(stopNameIndex), cursor.isNull(companyIdIndex) ? null : cursor.getString(companyIdIndex), cursor.isNull(ibnrIndex) ? null : cursor.getString(ibnrIndex)));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.n();
        }
    }

    @Override
    public final void deleteAll() {
        this.__db.b();
        f_2 _stmt = this.deleteAllStatement.acquire();
        // _stmt.u() runs between __db.c() and __db.m(). If it throws, m() is skipped, but j() and
        // release still run.
        this.__db.c();
        try {
            _stmt.u();
            this.__db.m();
        } finally {
            this.__db.j();
            this.deleteAllStatement.release(_stmt);
        }
    }
}
