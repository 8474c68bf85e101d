/*
 * Runs a prepared Room query against the DAO's database and maps each result row to a
 * DefinitionOfAttributes. call() opens a cursor, resolves the ten columns by name, builds one
 * object per row and closes the cursor whether or not mapping succeeds. The prepared query is
 * released only in finalize, so call() may run again until the object is collected.
 */
package app.sale;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class AttributeListQuery implements Callable<List<? extends DefinitionOfAttributes>> {
    public final SaleDao dao;
    public final androidx.room.RoomSQLiteQuery sqlQuery;

    public AttributeListQuery(SaleDao saleDao_Impl, androidx.room.RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = saleDao_Impl;
        this.sqlQuery = roomSQLiteQuery;
    }

    @Override
    public final void finalize() {
        this.sqlQuery.release();
    }

    @Override // java.util.concurrent.Callable
    public List<? extends DefinitionOfAttributes> call() {
        // The false argument means the cursor is not copied first, and null means no cancellation
        // signal, so rows come straight from the live cursor.
        Cursor query = androidx.room.util.DBUtil.query(this.dao.database, this.sqlQuery, false, null);
        try {
            // Each lookup throws if the result lacks that column name, so a renamed column fails
            // here before any row is read.
            int a = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "id");
            int a2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "contract_id");
            int a3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "attri_domain_type");
            int a4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "date_max");
            int a5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "date_min");
            int a6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "date_offset");
            int a7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "name_of_attribute");
            int a8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "validit_u");
            int a9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "validity_of_attri");
            int a10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "attri_dic_code");
            // Sized from the row count; an empty result gives an empty list, not null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // Every column except id is checked with isNull first, so a SQL NULL becomes Java
                // null rather than whatever getInt returns; id goes to a primitive int and is read
                // without that check.
                arrayList.add(new DefinitionOfAttributes(query.getInt(a), query.isNull(a2) ? null : Integer.valueOf(query.getInt(a2)), query.isNull(a3) ? null : query.getString(a3), query.isNull(a4) ? null : query.getString(a4), query.isNull(a5) ? null : query.getString(a5), query.isNull(a6) ? null : Integer.valueOf(query.getInt(a6)), query.isNull(a7) ? null : query.getString(a7), query.isNull(a8) ? null : query.getString(a8), query.isNull(a9) ? null : query.getString(a9), query.isNull(a10) ? null : query.getString(a10)));
            }
            return arrayList;
        } finally {
            query.close();
        }
    }
}
