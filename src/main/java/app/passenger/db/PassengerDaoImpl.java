/*
 * Room data-access object for the passenger table and four other tables. Blocking reads take a
 * pooled RoomSQLiteQuery, map cursor rows into Passenger objects, and close the cursor and release
 * the query in finally. Blocking writes wrap one adapter or shared statement in a transaction that
 * is committed only when it completes. Each suspend method empties one whole table by handing a
 * delete callable to CoroutinesRoom, and the callables reach this object's public fields directly.
 */
package app.passenger.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class PassengerDaoImpl implements PassengerStore {
    /**
     * Every query and transaction here and in the delete callables goes through this one database.
     */
    public final RoomDatabase db;
    public final InsertOrReplacePassengerAdapter insertOrReplaceAdapter;
    public final InsertPassengerAdapter insertAdapter;
    public final DeletePassengerAdapter deleteAdapter;
    public final UpdatePassengerAdapter updateAdapter;
    /**
     * This is the only shared statement that takes an argument; a passenger id is bound before
     * each use.
     */
    public final DeletePassengerReducedByPassengerIdStatement deletePassengerReducedStatement;
    public final DeleteAllPassengersStatement deleteAllPassengersStatement;
    public final DeleteAllPassengerReducedStatement deleteAllPassengerReducedStatement;
    public final DeleteAllReducedStatement deleteAllReducedStatement;
    public final DeleteAllDocumentTypesStatement deleteAllDocumentTypesStatement;
    /**
     * Typed as DeleteCardTypesStatement, which empties card_type; DeleteAllCardTypesCallable
     * reaches it through this field.
     */
    public final DeleteCardTypesStatement deleteAllCardTypesStatement;

    /**
     * Each adapter and statement is built once per DAO on the same database, so repeated calls
     * reuse their compiled SQL.
     */
    public PassengerDaoImpl(RoomDatabase database) {
        this.db = database;
        this.insertOrReplaceAdapter = new InsertOrReplacePassengerAdapter(database);
        this.insertAdapter = new InsertPassengerAdapter(database);
        this.deleteAdapter = new DeletePassengerAdapter(database);
        this.updateAdapter = new UpdatePassengerAdapter(database);
        this.deletePassengerReducedStatement = new DeletePassengerReducedByPassengerIdStatement(database);
        this.deleteAllPassengersStatement = new DeleteAllPassengersStatement(database);
        this.deleteAllPassengerReducedStatement = new DeleteAllPassengerReducedStatement(database);
        this.deleteAllReducedStatement = new DeleteAllReducedStatement(database);
        this.deleteAllDocumentTypesStatement = new DeleteAllDocumentTypesStatement(database);
        this.deleteAllCardTypesStatement = new DeleteCardTypesStatement(database);
    }

    /**
     * Returns the first row whose user_id matches, or null if none does. The query has no ORDER
     * BY, so with several matches the row returned is not fixed.
     */
    @Override
    public Passenger getByUserId(int userId) {
        // The 1 is the bind-argument count. acquire takes the query from Room's pool and the
        // release in finally returns it.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM passenger WHERE user_id = ?", 1);
        acquire.bindLong(1, (long) userId);
        // Room's check that throws if this blocking call is made from a coroutine context
        // inherited from a suspending transaction.
        this.db.assertNotSuspendingTransaction();
        Passenger passenger = null;
        String str = null;
        // false reads the cursor directly instead of copying it first, and null passes no
        // cancellation signal.
        Cursor query = DBUtil.query(this.db, acquire, false, null);
        try {
            // Column positions are looked up by name once, so the mapping does not depend on the
            // table's column order; a missing column throws before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "user_id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "alias");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "first_name");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "last_name");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "card_id");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "is_in_travel_profile");
            if (query.moveToFirst()) {
                passenger = new Passenger();
                passenger.passengerId = query.getInt(columnIndexOrThrow);
                passenger.userId = query.getInt(columnIndexOrThrow2);
                // A NULL alias gives null, which checkNotNullParameter rejects by throwing. A row
                // therefore loads only when alias, first_name and last_name all hold text.
                String string = query.isNull(columnIndexOrThrow3) ? str : query.getString(columnIndexOrThrow3);
                Intrinsics.checkNotNullParameter(string, "<set-?>");
                passenger.alias = string;
                String string2 = query.isNull(columnIndexOrThrow4) ? str : query.getString(columnIndexOrThrow4);
                Intrinsics.checkNotNullParameter(string2, "<set-?>");
                passenger.firstName = string2;
                String string3 = query.isNull(columnIndexOrThrow5) ? str : query.getString(columnIndexOrThrow5);
                Intrinsics.checkNotNullParameter(string3, "<set-?>");
                passenger.lastName = string3;
                passenger.cardId = query.getInt(columnIndexOrThrow6);
                // Any nonzero is_in_travel_profile reads as true.
                passenger.inZenneBex = query.getInt(columnIndexOrThrow7) != 0;
            }
            return passenger;
        } finally {
            // This runs on every exit, including a throw from the mapping above.
            query.close();
            acquire.release();
        }
    }

    /**
     * Deletes the row whose id equals passenger.passengerId in its own transaction; if handle
     * throws, the transaction is not marked and rolls back.
     */
    public void delete(Passenger passenger) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.deleteAdapter.handle(passenger);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * The cast makes any non-Passenger argument throw ClassCastException. The replacing adapter
     * then overwrites a stored row with the same id, and an id of 0 goes in as NULL.
     */
    @Override
    public void insert(Object obj) {
        Passenger passenger = (Passenger) obj;
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.insertOrReplaceAdapter.insert(passenger);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public Object loadPassengers(Continuation continuation) {
        // Clears card_type. DeleteAllCardTypesCallable does the work and CoroutinesRoom.execute runs it
        // for the continuation.
        DeleteAllCardTypesCallable callable = new DeleteAllCardTypesCallable(this);

        // true selects Room's transaction dispatcher for the callable. The value returned is the
        // suspend result for the continuation.
        return CoroutinesRoom.execute(
                this.db, true,
                callable,
                continuation);
    }

    /**
     * Loads every passenger row in ascending id order. An empty table yields an empty list rather
     * than null, and the NULL-text rule of getByUserId holds for every row.
     */
    @Override
    public ArrayList getPassengers() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM passenger ORDER BY id", 0);
        this.db.assertNotSuspendingTransaction();
        String str = null;
        Cursor query = DBUtil.query(this.db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "user_id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "alias");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "first_name");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "last_name");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "card_id");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "is_in_travel_profile");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                Passenger passenger = new Passenger();
                passenger.passengerId = query.getInt(columnIndexOrThrow);
                passenger.userId = query.getInt(columnIndexOrThrow2);
                String string = query.isNull(columnIndexOrThrow3) ? str : query.getString(columnIndexOrThrow3);
                Intrinsics.checkNotNullParameter(string, "<set-?>");
                passenger.alias = string;
                String string2 = query.isNull(columnIndexOrThrow4) ? str : query.getString(columnIndexOrThrow4);
                Intrinsics.checkNotNullParameter(string2, "<set-?>");
                passenger.firstName = string2;
                String string3 = query.isNull(columnIndexOrThrow5) ? str : query.getString(columnIndexOrThrow5);
                Intrinsics.checkNotNullParameter(string3, "<set-?>");
                passenger.lastName = string3;
                passenger.cardId = query.getInt(columnIndexOrThrow6);
                passenger.inZenneBex = query.getInt(columnIndexOrThrow7) != 0;
                arrayList.add(passenger);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    // Removes the stored passenger with the same id, together with its reduced entries.
    @Override
    public void addPassenger(Passenger passenger) {
        // The lookup uses only passengerId; when no row has that id, nothing is removed.
        Passenger passenger2 = getById(passenger.passengerId);
        if (passenger2 != null) {
            // The passenger_reduced rows go first and the passenger row second, each in its own
            // transaction, so a failure in delete leaves the reduced rows already gone.
            deleteReducedByPassengerId(passenger2.passengerId);
            delete(passenger2);
        }
    }

    /**
     * Empties the passenger table through DeleteAllPassengersCallable and resumes the continuation
     * with Unit.
     */
    @Override
    public Object syncPassengers(Continuation continuation) {
        DeleteAllPassengersCallable callable = new DeleteAllPassengersCallable(this);
        return CoroutinesRoom.execute(
                this.db, true,
                callable,
                continuation);

    }

    /**
     * Removes every passenger_reduced row for the id, and an id without rows deletes nothing. The
     * statement is bound before the transaction begins and released only after it ends.
     */
    public void deleteReducedByPassengerId(int passengerId) {
        this.db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.deletePassengerReducedStatement.acquire();
        acquire.bindLong(1, (long) passengerId);
        this.db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.deletePassengerReducedStatement.release(acquire);
        }
    }

    /**
     * Uses the same mapping as getByUserId but keyed on id, returning null when the id is absent.
     * addPassenger and removePassenger both choose their branch from this result.
     */
    public Passenger getById(int id) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM passenger WHERE id = ?", 1);
        acquire.bindLong(1, (long) id);
        this.db.assertNotSuspendingTransaction();
        Passenger passenger = null;
        String str = null;
        Cursor query = DBUtil.query(this.db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "user_id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "alias");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "first_name");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "last_name");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "card_id");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "is_in_travel_profile");
            if (query.moveToFirst()) {
                passenger = new Passenger();
                passenger.passengerId = query.getInt(columnIndexOrThrow);
                passenger.userId = query.getInt(columnIndexOrThrow2);
                String string = query.isNull(columnIndexOrThrow3) ? str : query.getString(columnIndexOrThrow3);
                Intrinsics.checkNotNullParameter(string, "<set-?>");
                passenger.alias = string;
                String string2 = query.isNull(columnIndexOrThrow4) ? str : query.getString(columnIndexOrThrow4);
                Intrinsics.checkNotNullParameter(string2, "<set-?>");
                passenger.firstName = string2;
                String string3 = query.isNull(columnIndexOrThrow5) ? str : query.getString(columnIndexOrThrow5);
                Intrinsics.checkNotNullParameter(string3, "<set-?>");
                passenger.lastName = string3;
                passenger.cardId = query.getInt(columnIndexOrThrow6);
                passenger.inZenneBex = query.getInt(columnIndexOrThrow7) != 0;
            }
            return passenger;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Empties document_type through DeleteAllDocumentTypesCallable.
     */
    @Override
    public Object removePassengers(Continuation continuation) {
        DeleteAllDocumentTypesCallable callable = new DeleteAllDocumentTypesCallable(this);

        return CoroutinesRoom.execute(
                this.db, true,
                callable,
                continuation);
    }

    /**
     * Because the adapter uses OR ABORT, an id that is already stored makes the insert throw and
     * roll back instead of overwriting the row.
     */
    public void insertPassenger(Passenger passenger) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.insertAdapter.insert(passenger);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void update(Passenger passenger) {
        updatePassenger(passenger);
    }

    /**
     * Rewrites the row whose id equals passenger.passengerId; when no row matches, nothing changes
     * and no error is raised.
     */
    public void updatePassenger(Passenger passenger) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.updateAdapter.handle(passenger);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Empties passenger_reduced through DeleteAllPassengerReducedCallable.
     */
    @Override
    public Object updatePassengers(Continuation continuation) {
        DeleteAllPassengerReducedCallable callable = new DeleteAllPassengerReducedCallable(this);

        return CoroutinesRoom.execute(
                this.db, true,
                callable,
                continuation);
    }

    /**
     * Empties the reduced table through DeleteAllReducedCallable.
     */
    @Override
    public Object fetchPassengers(Continuation continuation) {
        DeleteAllReducedCallable callable = new DeleteAllReducedCallable(this);

        return CoroutinesRoom.execute(
                this.db, true,
                callable,
                continuation);
    }

    // Updates the passenger when its id is already stored, otherwise inserts it.
    @Override
    public void removePassenger(Passenger passenger) {
        Intrinsics.checkNotNullParameter(passenger, "passenger");
        // With passengerId 5 and row 5 stored, that row is rewritten; without row 5,
        // insertPassenger adds it. An id of 0 takes the insert path unless a row with id 0 exists,
        // and then gets a database-assigned id.
        if (getById(passenger.passengerId) != null) {
            updatePassenger(passenger);
        } else {
            insertPassenger(passenger);
        }
    }

}
