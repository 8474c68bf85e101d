package app.sale;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps each row to a DefinitionOfAttributes by column name, so every name below must appear in the
 * query result.
 */
public final class AttributeListQuery implements Callable<List<? extends DefinitionOfAttributes>> {
    public final SaleDao dao;
    public final e2.f0_2 sqlQuery;

    public AttributeListQuery(SaleDao saleDao_Impl, e2.f0_2 roomSQLiteQuery) {
        this.dao = saleDao_Impl;
        this.sqlQuery = roomSQLiteQuery;
    }

    @Override
    public final void finalize() {
        this.sqlQuery.n();
    }

    @Override // java.util.concurrent.Callable
    public List<? extends DefinitionOfAttributes> call() {
        Cursor query = g2.c_2.b(this.dao.database, this.sqlQuery);
        try {
            // Indices are resolved once before the loop. Only id is read without a null check;
            // contract_id and date_offset become boxed Integers.
            int a = g2.b_2.a(query, "id");
            int a2 = g2.b_2.a(query, "contract_id");
            int a3 = g2.b_2.a(query, "attri_domain_type");
            int a4 = g2.b_2.a(query, "date_max");
            int a5 = g2.b_2.a(query, "date_min");
            int a6 = g2.b_2.a(query, "date_offset");
            int a7 = g2.b_2.a(query, "name_of_attribute");
            int a8 = g2.b_2.a(query, "validit_u");
            int a9 = g2.b_2.a(query, "validity_of_attri");
            int a10 = g2.b_2.a(query, "attri_dic_code");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // Arguments follow the lookup order above, with date_max before date_min. Both
                // dates stay strings.
                arrayList.add(new DefinitionOfAttributes(query.getInt(a), query.isNull(a2) ? null : Integer.valueOf(query.getInt(a2)), query.isNull(a3) ? null : query.getString(a3), query.isNull(a4) ? null : query.getString(a4), query.isNull(a5) ? null : query.getString(a5), query.isNull(a6) ? null : Integer.valueOf(query.getInt(a6)), query.isNull(a7) ? null : query.getString(a7), query.isNull(a8) ? null : query.getString(a8), query.isNull(a9) ? null : query.getString(a9), query.isNull(a10) ? null : query.getString(a10)));
            }
            return arrayList;
        } finally {
            // Closed in finally even if a row fails to map.
            query.close();
        }
    }
}
