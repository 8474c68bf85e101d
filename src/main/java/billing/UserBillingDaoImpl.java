/*
 * Room-backed implementation of UserBillingDao over one RoomDatabase. insertInTransaction and
 * insert hand a UserBillingInsertCallable to CoroutinesRoom, and the callable reaches back into
 * the public __db and __insertionAdapterOfUserBilling fields. deleteAll borrows the shared DELETE
 * statement, and update uses an update adapter built on first use. getLatest maps the newest row
 * into a UserBilling, finding each column by name. The blocking methods first check that they are
 * not inside a suspending transaction, then run in their own transaction and commit only after the
 * statement succeeds.
 */
package billing;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class UserBillingDaoImpl implements UserBillingDao {
    /**
     * UserBillingInsertCallable opens its transaction on this database, so the field must stay
     * reachable from that class.
     */
    public final RoomDatabase __db;
    /**
     * Runs the INSERT OR REPLACE statement. UserBillingInsertCallable reads it; this class does
     * not use it directly.
     */
    public final UserBillingInsertAdapter __insertionAdapterOfUserBilling;
    public final UserBillingDeleteAllQuery __preparedStmtOfDeleteAll;

    public UserBillingDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfUserBilling = new UserBillingInsertAdapter(database);
        new UserBillingDeleteAdapter(database);
        new UserBillingUpdateAdapter(database);
        new UserBillingReplaceAdapter(database);
        new UserBillingDeleteByIdQuery(database);
        this.__preparedStmtOfDeleteAll = new UserBillingDeleteAllQuery(database);
    }

    @Override
    public Object insertInTransaction(UserBilling userBilling, Continuation<? super Unit> completion) {
        // The true flag tells CoroutinesRoom to run the callable in a transaction, and the
        // transaction the callable begins itself nests inside it. The returned Object follows the
        // Kotlin suspend-function convention.
        return CoroutinesRoom.execute(this.__db, true, new UserBillingInsertCallable(this, userBilling), completion);
    }

    @Override
    public void deleteAll() {
        // Refuses to run while the calling thread is inside a suspending Room transaction.
        this.__db.assertNotSuspendingTransaction();
        // Borrows the shared compiled statement. It is returned in finally, so the next caller can
        // reuse it even after a failure.
        final SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // Reached only if the delete did not throw. Otherwise endTransaction rolls the delete
            // back.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(statement);
        }
    }

    // Returns the row with the highest id, or null when the table is empty.
    @Override
    public UserBilling getLatest() {
        // Takes no bind arguments, hence 0. The pooled query object is released in finally.
        final RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM user_billing order by id desc limit 1", 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor query = DBUtil.query(this.__db, sqlQuery, false, null);
        try {
            // Columns are looked up by name, so a missing column throws before any row is read,
            // and column order in the table does not matter.
            final int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            final int companyNameIndex = CursorUtil.getColumnIndexOrThrow(query, "company_name");
            final int companyNipIndex = CursorUtil.getColumnIndexOrThrow(query, "company_nip");
            final int companyPostcodeIndex = CursorUtil.getColumnIndexOrThrow(query, "company_postcode");
            final int companyCityIndex = CursorUtil.getColumnIndexOrThrow(query, "company_city");
            final int companyStreetIndex = CursorUtil.getColumnIndexOrThrow(query, "company_street");
            final int companyStreetNumberIndex = CursorUtil.getColumnIndexOrThrow(query, "company_street_number");
            final int companyApartmentNumberIndex = CursorUtil.getColumnIndexOrThrow(query, "company_apartment_number");
            final int personalFirstNameIndex = CursorUtil.getColumnIndexOrThrow(query, "personal_first_name");
            final int personalLastNameIndex = CursorUtil.getColumnIndexOrThrow(query, "personal_last_name");
            final int personalPostcodeIndex = CursorUtil.getColumnIndexOrThrow(query, "personal_postcode");
            final int personalCityIndex = CursorUtil.getColumnIndexOrThrow(query, "personal_city");
            final int personalStreetIndex = CursorUtil.getColumnIndexOrThrow(query, "personal_street");
            final int personalStreetNumberIndex = CursorUtil.getColumnIndexOrThrow(query, "personal_street_number");
            final int personalApartmentNumberIndex = CursorUtil.getColumnIndexOrThrow(query, "personal_apartment_number");
            final int isPersonalIndex = CursorUtil.getColumnIndexOrThrow(query, "is_personal");
            UserBilling userBilling = null;
            // An empty table leaves userBilling null. Otherwise only the first row, the one with
            // the highest id, is mapped.
            if (query.moveToFirst()) {
                final int id = query.getInt(idIndex);
                // SQL NULL becomes a Java null string, which the constructor's null check rejects
                // with an exception. A row can only be read if none of its text columns is NULL.
                final String companyName = query.isNull(companyNameIndex) ? null : query.getString(companyNameIndex);
                final String companyNip = query.isNull(companyNipIndex) ? null : query.getString(companyNipIndex);
                final String companyPostcode = query.isNull(companyPostcodeIndex) ? null : query.getString(companyPostcodeIndex);
                final String companyCity = query.isNull(companyCityIndex) ? null : query.getString(companyCityIndex);
                final String companyStreet = query.isNull(companyStreetIndex) ? null : query.getString(companyStreetIndex);
                final String companyStreetNumber = query.isNull(companyStreetNumberIndex) ? null : query.getString(companyStreetNumberIndex);
                final String companyApartmentNumber = query.isNull(companyApartmentNumberIndex) ? null : query.getString(companyApartmentNumberIndex);
                final String personalFirstName = query.isNull(personalFirstNameIndex) ? null : query.getString(personalFirstNameIndex);
                final String personalLastName = query.isNull(personalLastNameIndex) ? null : query.getString(personalLastNameIndex);
                final String personalPostcode = query.isNull(personalPostcodeIndex) ? null : query.getString(personalPostcodeIndex);
                final String personalCity = query.isNull(personalCityIndex) ? null : query.getString(personalCityIndex);
                final String personalStreet = query.isNull(personalStreetIndex) ? null : query.getString(personalStreetIndex);
                final String personalStreetNumber = query.isNull(personalStreetNumberIndex) ? null : query.getString(personalStreetNumberIndex);
                String personalApartmentNumber;
                if (query.isNull(personalApartmentNumberIndex)) {
                    personalApartmentNumber = null;
                }
                else {
                    personalApartmentNumber = query.getString(personalApartmentNumberIndex);
                }
                // is_personal is stored as an integer, and any non-zero value becomes true.
                userBilling = new UserBilling(id, companyName, companyNip, companyPostcode, companyCity, companyStreet, companyStreetNumber, companyApartmentNumber, personalFirstName, personalLastName, personalPostcode, personalCity, personalStreet, personalStreetNumber, personalApartmentNumber, query.getInt(isPersonalIndex) != 0);
            }
            return userBilling;
        }
        finally {
            // The cursor is closed and the query released even when mapping throws.
            query.close();
            sqlQuery.release();
        }
    }

    /** Made on the first update; Room keeps one per DAO. */
    private UserBillingUpdateAdapter updateAdapter;

    /** Same as insertInTransaction: the row is inserted inside a transaction. */
    @Override
    public Object insert(UserBilling data, Continuation<? super Unit> completion) {
        return CoroutinesRoom.execute(this.__db, true, new UserBillingInsertCallable(this, data), completion);
    }

    @Override
    public void update(UserBilling data) {
        if (this.updateAdapter == null) {
            this.updateAdapter = new UserBillingUpdateAdapter(this.__db);
        }
        // Same guard as in deleteAll, after which the update runs in its own transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Binds all sixteen columns plus the id for the WHERE clause, then runs UPDATE OR
            // ABORT. A record whose id matches no row changes nothing.
            this.updateAdapter.handle(data);
            // Without this call endTransaction rolls back, so an exception from handle leaves the
            // table unchanged.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
