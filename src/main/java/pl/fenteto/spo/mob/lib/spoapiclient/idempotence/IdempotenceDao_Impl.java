/*
 * Implements IdempotenceDao on a Room RoomDatabase by binding each entity field or argument to a
 * positional SQL parameter. The constructor builds one adapter or shared statement per query and
 * keeps them for the object's life, so their compiled SQL is reused across calls. Suspending
 * methods wrap their work in a Callable and pass it, with the caller's continuation, to
 * CoroutinesRoom.execute. Apart from the insert and deleteAll, every query finds rows by name, and
 * a null name binds SQL NULL, which `name = ?` never matches.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.idempotence;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * SQL bound by hand for idempotence_service_table. Every write runs between __db.beginTransaction() and __db.endTransaction(),
 * with __db.setTransactionSuccessful() as the last step inside the try. So setTransactionSuccessful() is skipped whenever the statement throws,
 * and endTransaction() runs in every case.
 */
public final class IdempotenceDao_Impl implements IdempotenceDao {
    /**
     * Every adapter, shared statement, query and transaction in this class goes through this one
     * database.
     */
    private final RoomDatabase __db;
    /**
     * Its SQL is INSERT OR REPLACE, so a row that clashes with a uniqueness constraint is replaced
     * instead of making the insert fail.
     */
    private final EntityInsertionAdapter<IdempotenceService> __insertionAdapterOfIdempotenceService;
    /**
     * Deletes by name only; the other fields of the passed entity are ignored.
     */
    private final EntityDeletionOrUpdateAdapter<IdempotenceService> __deletionAdapterOfIdempotenceService;
    /**
     * Rewrites all four columns of the row whose name matches the entity's name.
     */
    private final EntityDeletionOrUpdateAdapter<IdempotenceService> __updateAdapterOfIdempotenceService;
    /**
     * Each shared statement reuses one compiled statement when it is free. Every acquire is paired
     * with a release in a finally block so the statement is returned even when execution throws.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    private final SharedSQLiteStatement __preparedStmtOfUpdatePrevRequestId;
    private final SharedSQLiteStatement __preparedStmtOfUpdateCallerId;
    private final SharedSQLiteStatement __preparedStmtOfUpdatePrevOperationSPOGID;

    /**
     * Only builds the adapters and statements; no SQL runs until a DAO method is called.
     */
    public IdempotenceDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfIdempotenceService = new EntityInsertionAdapter<IdempotenceService>(database) {
            @Override
            public String createQuery() {
                // Column order here fixes the bind indexes 1 to 4 used in bind below, so a
                // reordered or added column must be matched there.
                return "INSERT OR REPLACE INTO `idempotence_service_table` (`name`,`prevRequestId`,`callerId`,`prevOperationSPOGID`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement attributeRow, IdempotenceService idempotenceService) {
                // Null string fields are bound as SQL NULL instead of going to bindString.
                if (idempotenceService.getName() == null) {
                    attributeRow.bindNull(1);
                } else {
                    attributeRow.bindString(1, idempotenceService.getName());
                }
                if (idempotenceService.getPrevRequestId() == null) {
                    attributeRow.bindNull(2);
                } else {
                    attributeRow.bindString(2, idempotenceService.getPrevRequestId());
                }
                // callerId is a primitive int, so it is widened to long and has no null case.
                attributeRow.bindLong(3, idempotenceService.getCallerId());
                if (idempotenceService.getPrevOperationSPOGID() == null) {
                    attributeRow.bindNull(4);
                } else {
                    attributeRow.bindString(4, idempotenceService.getPrevOperationSPOGID());
                }
            }
        };
        this.__deletionAdapterOfIdempotenceService = new EntityDeletionOrUpdateAdapter<IdempotenceService>(database) {
            @Override
            public String createQuery() {
                // A null name binds NULL here, and `name = NULL` matches no row, so such a delete
                // removes nothing and does not fail.
                return "DELETE FROM `idempotence_service_table` WHERE `name` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement attributeRow, IdempotenceService idempotenceService) {
                if (idempotenceService.getName() == null) {
                    attributeRow.bindNull(1);
                } else {
                    attributeRow.bindString(1, idempotenceService.getName());
                }
            }
        };
        this.__updateAdapterOfIdempotenceService = new EntityDeletionOrUpdateAdapter<IdempotenceService>(database) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation end the statement with an exception.
                // Because SET name and WHERE name both take the entity's own name, this path never
                // renames a row; a rename needs a delete and an insert.
                return "UPDATE OR ABORT `idempotence_service_table` SET `name` = ?,`prevRequestId` = ?,`callerId` = ?,`prevOperationSPOGID` = ? WHERE `name` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement attributeRow, IdempotenceService idempotenceService) {
                if (idempotenceService.getName() == null) {
                    attributeRow.bindNull(1);
                } else {
                    attributeRow.bindString(1, idempotenceService.getName());
                }
                if (idempotenceService.getPrevRequestId() == null) {
                    attributeRow.bindNull(2);
                } else {
                    attributeRow.bindString(2, idempotenceService.getPrevRequestId());
                }
                attributeRow.bindLong(3, idempotenceService.getCallerId());
                if (idempotenceService.getPrevOperationSPOGID() == null) {
                    attributeRow.bindNull(4);
                } else {
                    attributeRow.bindString(4, idempotenceService.getPrevOperationSPOGID());
                }
                // Parameter 5 is the WHERE key and repeats the name bound at parameter 1. An
                // entity with a null name updates no row.
                if (idempotenceService.getName() == null) {
                    attributeRow.bindNull(5);
                } else {
                    attributeRow.bindString(5, idempotenceService.getName());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every row in the table is removed.
                return "DELETE FROM idempotence_service_table";
            }
        };
        this.__preparedStmtOfUpdatePrevRequestId = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The new value is parameter 1 and the service name parameter 2, matching the bind
                // order in updatePrevRequestId.
                return "UPDATE idempotence_service_table SET prevRequestId = ? WHERE name =?";
            }
        };
        this.__preparedStmtOfUpdateCallerId = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE idempotence_service_table SET callerId = ? WHERE name =?";
            }
        };
        this.__preparedStmtOfUpdatePrevOperationSPOGID = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE idempotence_service_table SET prevOperationSPOGID = ? WHERE name =?";
            }
        };
    }

    /**
     * This DAO needs no type converters, so Room receives an empty list.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object insert(final IdempotenceService idempotenceService, Continuation<? super Unit> continuation) {
        // The true flag asks Room to run the Callable as a transaction. The returned Object is
        // either the suspend function's result or the coroutine-suspended marker, as with any
        // suspend function called from Java.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                IdempotenceDao_Impl.this.__db.beginTransaction();
                try {
                    // The adapter binds the entity and executes its INSERT OR REPLACE once.
                    IdempotenceDao_Impl.this.__insertionAdapterOfIdempotenceService.insert(idempotenceService);
                    IdempotenceDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    IdempotenceDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public void insertMain(IdempotenceService idempotenceService) {
        // insertMain blocks the calling thread. Room's guard rejects a call made while a
        // suspending transaction is open on that thread.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfIdempotenceService.insert(idempotenceService);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Object insert(final IdempotenceService[] idempotenceServices, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                IdempotenceDao_Impl.this.__db.beginTransaction();
                try {
                    // The array form binds and executes each element in turn inside this one
                    // transaction. If any element throws, the commit step is skipped and the
                    // elements already inserted roll back with it.
                    IdempotenceDao_Impl.this.__insertionAdapterOfIdempotenceService.insert(idempotenceServices);
                    IdempotenceDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    IdempotenceDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(final IdempotenceService idempotenceService, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                IdempotenceDao_Impl.this.__db.beginTransaction();
                try {
                    // handle returns the number of rows deleted, and it is dropped here. Deleting
                    // a name that has no row is not an error.
                    IdempotenceDao_Impl.this.__deletionAdapterOfIdempotenceService.handle(idempotenceService);
                    IdempotenceDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    IdempotenceDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(final IdempotenceService[] idempotenceServices, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                IdempotenceDao_Impl.this.__db.beginTransaction();
                try {
                    // Deletes each element by name in turn. An empty array runs no statement and
                    // commits an empty transaction.
                    IdempotenceDao_Impl.this.__deletionAdapterOfIdempotenceService.handleMultiple(idempotenceServices);
                    IdempotenceDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    IdempotenceDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final IdempotenceService idempotenceService, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                IdempotenceDao_Impl.this.__db.beginTransaction();
                try {
                    // When no row has the entity's name, zero rows change and no exception is
                    // raised; update never inserts a missing row.
                    IdempotenceDao_Impl.this.__updateAdapterOfIdempotenceService.handle(idempotenceService);
                    IdempotenceDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    IdempotenceDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final IdempotenceService[] idempotenceServices, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                IdempotenceDao_Impl.this.__db.beginTransaction();
                try {
                    // Each element is matched by its own name. A missing row is skipped silently
                    // and does not stop the rest of the array.
                    IdempotenceDao_Impl.this.__updateAdapterOfIdempotenceService.handleMultiple(idempotenceServices);
                    IdempotenceDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    IdempotenceDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction begins. It is released only after
        // endTransaction in the finally block, so it goes back even when the delete fails.
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            // The deleted row count is returned but not used.
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(acquire);
        }
    }

    @Override
    public Object updatePrevRequestId(final String prevRequestId, final String serviceName, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The acquired statement may be the shared compiled one, so its parameters are
                // rebound on every call and earlier values are overwritten.
                SupportSQLiteStatement acquire = IdempotenceDao_Impl.this.__preparedStmtOfUpdatePrevRequestId.acquire();
                // A null prevRequestId stores NULL in the column.
                if (prevRequestId == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, prevRequestId);
                }
                // A null serviceName binds NULL. The update then matches nothing and the call
                // still completes normally.
                if (serviceName == null) {
                    acquire.bindNull(2);
                } else {
                    acquire.bindString(2, serviceName);
                }
                IdempotenceDao_Impl.this.__db.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    IdempotenceDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    IdempotenceDao_Impl.this.__db.endTransaction();
                    // The statement is released after the transaction ends so no other caller
                    // reuses it while it is still executing.
                    IdempotenceDao_Impl.this.__preparedStmtOfUpdatePrevRequestId.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object updateCallerId(final int callerId, final String serviceName, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement acquire = IdempotenceDao_Impl.this.__preparedStmtOfUpdateCallerId.acquire();
                // The int is bound as a long. A negative value is stored as given, with no range
                // check.
                acquire.bindLong(1, callerId);
                if (serviceName == null) {
                    acquire.bindNull(2);
                } else {
                    acquire.bindString(2, serviceName);
                }
                IdempotenceDao_Impl.this.__db.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    IdempotenceDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    IdempotenceDao_Impl.this.__db.endTransaction();
                    IdempotenceDao_Impl.this.__preparedStmtOfUpdateCallerId.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object updatePrevOperationSPOGID(final String prevOperationSPOGID, final String serviceName, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Follows the same acquire, bind, transact and release order as
                // updatePrevRequestId, writing prevOperationSPOGID instead.
                SupportSQLiteStatement acquire = IdempotenceDao_Impl.this.__preparedStmtOfUpdatePrevOperationSPOGID.acquire();
                if (prevOperationSPOGID == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, prevOperationSPOGID);
                }
                if (serviceName == null) {
                    acquire.bindNull(2);
                } else {
                    acquire.bindString(2, serviceName);
                }
                IdempotenceDao_Impl.this.__db.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    IdempotenceDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    IdempotenceDao_Impl.this.__db.endTransaction();
                    IdempotenceDao_Impl.this.__preparedStmtOfUpdatePrevOperationSPOGID.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public List<IdempotenceService> getIdempotence(String serviceName) {
        // Takes a pooled query object sized for one argument. The finally block releases it back
        // to the pool after the cursor closes.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM idempotence_service_table WHERE name =?", 1);
        if (serviceName == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, serviceName);
        }
        // getIdempotence also blocks the calling thread, under the same guard as insertMain.
        this.__db.assertNotSuspendingTransaction();
        // false tells DBUtil not to copy the cursor, so rows are read from the live cursor, which
        // must stay open until the loop ends.
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // Columns are found by name, so the order of columns from SELECT * does not matter. A
            // missing column throws instead of reading the wrong index.
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int prevRequestIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "prevRequestId");
            int callerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "callerId");
            int prevOperationSPOGIDIndex = CursorUtil.getColumnIndexOrThrow(cursor, "prevOperationSPOGID");
            // Presized to the row count. No match gives an empty list, never null, and so does a
            // null serviceName.
            ArrayList<IdempotenceService> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Constructor arguments follow name, prevRequestId, callerId, prevOperationSPOGID.
                // Nullable text columns become null, and callerId is read as an int.
                arrayList.add(new IdempotenceService(cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex), cursor.isNull(prevRequestIdIndex) ? null : cursor.getString(prevRequestIdIndex), cursor.getInt(callerIdIndex), cursor.isNull(prevOperationSPOGIDIndex) ? null : cursor.getString(prevOperationSPOGIDIndex)));
            }
            // Returns every row with that name, in cursor order.
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
