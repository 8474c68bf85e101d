/*
 * Runs the carrier table's Room operations on one RoomDatabase: clearing the carrier and
 * carrier_type tables, insert, update, saving a name and reading it back. Each write uses a
 * statement or adapter built in the constructor and wraps its work in beginTransaction,
 * setTransactionSuccessful and endTransaction. Shared statements are acquired before use and
 * released in finally. Suspending calls go through CoroutinesRoom.execute, which runs a Callable
 * and resumes the continuation, while update is the one blocking call.
 */
package app.carrier4;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

public final class CarrierDaoImpl implements CarrierDao {
  public final RoomDatabase database;

  public final DeleteAllCarriersQuery deleteAllCarriersQuery;

  public final DeleteAllCarrierTypesQuery deleteAllCarrierTypesQuery;

  public final CarrierInsertAdapter insertAdapter;

  public final CarrierUpdateAdapter updateAdapter;

  public final CarrierNameUpdateQuery nameUpdateQuery;

  /**
   * Every adapter and query is bound to __db; the fields must be set before any method runs,
   * because the callables read them when they execute.
   */
  public CarrierDaoImpl(RoomDatabase __db) {
    this.database = __db;
    new CarrierInsertOrReplaceAdapter(__db);
    this.insertAdapter = new CarrierInsertAdapter(__db);
    new CarrierDeleteAdapter(__db);
    this.updateAdapter = new CarrierUpdateAdapter(__db);
    new CarrierStatusUpdateQuery(__db);
    this.nameUpdateQuery = new CarrierNameUpdateQuery(__db);
    this.deleteAllCarriersQuery = new DeleteAllCarriersQuery(__db);
    this.deleteAllCarrierTypesQuery = new DeleteAllCarrierTypesQuery(__db);
  }

  @Override
  public final Object deleteCarrierTypes(final kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
    // DeleteAllCarrierTypesCallable reads database and deleteAllCarrierTypesQuery from this DAO,
    // so it relies on the constructor having set both.
    return androidx.room.CoroutinesRoom.execute(database, true, new DeleteAllCarrierTypesCallable(this), continuation);
  }

  @Override
  public final Object deleteAllCarriers(kotlin.coroutines.Continuation<? super kotlin.Unit> p0) {
    return androidx.room.CoroutinesRoom.execute(database, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        // acquire hands out the shared compiled statement; the release in finally returns it even
        // when the delete throws.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = deleteAllCarriersQuery.acquire();
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          // When setTransactionSuccessful was not reached, endTransaction rolls back, so a failed
          // delete leaves the table as it was.
          database.endTransaction();
          deleteAllCarriersQuery.release(_stmt);
        }
      }
    }, p0);
  }

  /**
   * Inserts the carrier through insertAdapter inside one transaction, as a suspending call.
   */
  @Override
  public final Object insert(final Carrier data, kotlin.coroutines.Continuation<? super kotlin.Unit> callback) {
    return androidx.room.CoroutinesRoom.execute(database, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        database.beginTransaction();
        try {
          insertAdapter.insert(data);
          database.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, callback);
  }

  /**
   * Updates the carrier's row through updateAdapter inside one transaction.
   */
  @Override
  public final void update(Carrier data) {
    // Throws when the thread is inside a coroutine-based transaction, where this blocking call
    // must not run.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      updateAdapter.handle(data);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Makes the carrier's row when it has none (type 0, deletable) and renames it with the given
   * name update, in one transaction.
   */
  @Override
  public final Object saveName(final int id, final String name, kotlin.coroutines.Continuation<? super kotlin.Unit> cont) {
    return androidx.room.CoroutinesRoom.execute(database, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        // INSERT OR IGNORE adds a row only when id is free, and an existing row keeps its other
        // values. Example: saveName(7, "Work") on an empty table inserts (7, 0, "Work", 1), and
        // the update then writes "Work" again.
        final androidx.sqlite.db.SupportSQLiteStatement insert = database.compileStatement(
            "INSERT OR IGNORE INTO carrier (id, carrier_type, name, can_user_delete) VALUES (?, ?, ?, ?)");
        insert.bindLong(1, id);
        insert.bindLong(2, 0);
        insert.bindString(3, name);
        insert.bindLong(4, 1);
        // Both statements are bound before the transaction opens and run inside it, so the row is
        // created and renamed together or not at all.
        final androidx.sqlite.db.SupportSQLiteStatement update = nameUpdateQuery.acquire();
        update.bindString(1, name);
        update.bindLong(2, id);
        database.beginTransaction();
        try {
          insert.executeInsert();
          update.executeUpdateDelete();
          database.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          database.endTransaction();
          // insert is compiled anew on each call, so it is closed here, while the shared update
          // statement goes back to nameUpdateQuery.
          nameUpdateQuery.release(update);
          insert.close();
        }
      }
    }, cont);
  }

  @Override
  public final Object nameOf(final int id, kotlin.coroutines.Continuation<? super String> cont) {
    // The query is acquired and bound before execute runs, and it is released in the callable's
    // finally after the cursor closes.
    final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT name FROM carrier WHERE id = ?", 1);
    query.bindLong(1, id);
    // false: a single read runs without a transaction.
    return androidx.room.CoroutinesRoom.execute(database, false, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final android.database.Cursor cursor = androidx.room.util.DBUtil.query(database, query, false, null);
        try {
          // A missing row and a row whose name is NULL both yield null, so callers cannot tell the
          // two apart.
          return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
        } finally {
          cursor.close();
          query.release();
        }
      }
    }, cont);
  }
}
