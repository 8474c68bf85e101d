/*
 * Loads contract rows through a prepared Room query and turns each into a ContractWithDepends
 * carrying forty-six columns. call() resolves every column index by name once, then walks the
 * cursor, building one object per row with nulls kept. It closes the cursor in a finally block
 * even when mapping throws. The prepared query is released only in finalize, so the same instance
 * can be called repeatedly, each call rerunning the query on the DAO's database.
 */
package app.sale;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ContractListQuery implements Callable<List<? extends ContractWithDepends>> {
    /**
     * Supplies the database that call() queries; only its database field is read here.
     */
    public final SaleDao dao;
    /**
     * Bound query held by this object; it is released back to Room in finalize, not after each
     * call.
     */
    public final androidx.room.RoomSQLiteQuery sqlQuery;

    public ContractListQuery(SaleDao saleDao_Impl, androidx.room.RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = saleDao_Impl;
        this.sqlQuery = roomSQLiteQuery;
    }

    /**
     * Runs when the collector reclaims this object, returning the query's resources; nothing else
     * in this class releases it.
     */
    @Override
    public final void finalize() {
        this.sqlQuery.release();
    }

    @Override // java.util.concurrent.Callable
    public List<? extends ContractWithDepends> call() {
        // Reads the live cursor without copying it and without a cancellation signal.
        Cursor query = androidx.room.util.DBUtil.query(this.dao.database, this.sqlQuery, false, null);
        try {
            // Indices are looked up once before the loop rather than per row; a missing name
            // throws, and no partial list is returned.
            int a = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "id");
            int a2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "contract_type");
            int a3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "offer_of_company");
            int a4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "service_type");
            int a5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "contract_id");
            int a6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "contract_status");
            int a7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "device_type");
            int a8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "sale_channel");
            int a9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "contract_class");
            int a10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "customer_type_code");
            // This column and offer_of_company, contract_id, max_offer, min_offer, quantity,
            // renew_quantity, validity_quantity and version_number are read as Integer; every
            // other column except id is read as a String.
            int a11 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "duration_in_days");
            int a12 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "expiry_code");
            int a13 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "max_offer");
            int a14 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "media_type");
            int a15 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "min_offer");
            int a16 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "notes");
            int a17 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "pricing_method");
            int a18 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "quantity");
            int a19 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "renew_quantity");
            int a20 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "renew_unit_of_measurement");
            int a21 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "restri_service_type");
            int a22 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "saleable_after");
            int a23 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "saleable_until");
            int a24 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "search_code");
            int a25 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "serv_restri_number");
            int a26 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "slot_management");
            int a27 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "start_validity_code");
            int a28 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "usable_after");
            int a29 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "usable_until");
            int a30 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "validity_code");
            int a31 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "validity_quantity");
            // The validity range day and month columns are handed to the constructor as strings,
            // not numbers.
            int a32 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "validity_range_end_day");
            int a33 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "validity_range_end_month");
            int a34 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "validity_range_start_day");
            int a35 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "validity_range_start_month");
            int a36 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "validity_unit_of_measurement");
            // version_valid_to is looked up before version_valid_from, and values reach the
            // constructor in lookup order, so the constructor's parameter order must match this
            // sequence.
            int a37 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "version_valid_to");
            int a38 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "version_valid_from");
            int a39 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "contract_usage_periods");
            int a40 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "restriction_code");
            int a41 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "restriction_name");
            int a42 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "restriction_type");
            int a43 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "service");
            int a44 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "service_order");
            int a45 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "contract_ver_status");
            int a46 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "version_number");
            // Presized from getCount; with no rows the loop is skipped and an empty list is
            // returned.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // Arguments follow a through a46 in order; because most are Strings, swapping two
                // indices would still compile and silently misplace values. Each nullable column
                // is tested with isNull so a SQL NULL stays null instead of a value from getInt;
                // only id, a primitive int, skips the test. Example: a row whose quantity is NULL
                // and whose version_number is 3 yields null for quantity and Integer 3 for
                // version_number.
                arrayList.add(new ContractWithDepends(query.getInt(a), query.isNull(a2) ? null : query.getString(a2), query.isNull(a3) ? null : Integer.valueOf(query.getInt(a3)), query.isNull(a4) ? null : query.getString(a4), query.isNull(a5) ? null : Integer.valueOf(query.getInt(a5)), query.isNull(a6) ? null : query.getString(a6), query.isNull(a7) ? null : query.getString(a7), query.isNull(a8) ? null : query.getString(a8), query.isNull(a9) ? null : query.getString(a9), query.isNull(a10) ? null : query.getString(a10), query.isNull(a11) ? null : Integer.valueOf(query.getInt(a11)), query.isNull(a12) ? null : query.getString(a12), query.isNull(a13) ? null : Integer.valueOf(query.getInt(a13)), query.isNull(a14) ? null : query.getString(a14), query.isNull(a15) ? null : Integer.valueOf(query.getInt(a15)), query.isNull(a16) ? null : query.getString(a16), query.isNull(a17) ? null : query.getString(a17), query.isNull(a18) ? null : Integer.valueOf(query.getInt(a18)), query.isNull(a19) ? null : Integer.valueOf(query.getInt(a19)), query.isNull(a20) ? null : query.getString(a20), query.isNull(a21) ? null : query.getString(a21), query.isNull(a22) ? null : query.getString(a22), query.isNull(a23) ? null : query.getString(a23), query.isNull(a24) ? null : query.getString(a24), query.isNull(a25) ? null : query.getString(a25), query.isNull(a26) ? null : query.getString(a26), query.isNull(a27) ? null : query.getString(a27), query.isNull(a28) ? null : query.getString(a28), query.isNull(a29) ? null : query.getString(a29), query.isNull(a30) ? null : query.getString(a30), query.isNull(a31) ? null : Integer.valueOf(query.getInt(a31)), query.isNull(a32) ? null : query.getString(a32), query.isNull(a33) ? null : query.getString(a33), query.isNull(a34) ? null : query.getString(a34), query.isNull(a35) ? null : query.getString(a35), query.isNull(a36) ? null : query.getString(a36), query.isNull(a37) ? null : query.getString(a37), query.isNull(a38) ? null : query.getString(a38), query.isNull(a39) ? null : query.getString(a39), query.isNull(a40) ? null : query.getString(a40), query.isNull(a41) ? null : query.getString(a41), query.isNull(a42) ? null : query.getString(a42), query.isNull(a43) ? null : query.getString(a43), query.isNull(a44) ? null : query.getString(a44), query.isNull(a45) ? null : query.getString(a45), query.isNull(a46) ? null : Integer.valueOf(query.getInt(a46))));
            }
            return arrayList;
        } finally {
            // Runs on normal return and on exception, so a failing getColumnIndexOrThrow does not
            // leave the cursor open.
            query.close();
        }
    }
}
