/*
 * Implements the LobAttris access contract on a Room database with binding adapters keyed by the
 * integer id column. Inserts and updates run inside explicit transactions, and deleteAll runs a
 * shared pre-compiled statement. observeLobAttrsByCode hands a bound query to QueryLobAttrsTask,
 * which Room re-runs as a Flow whenever LobAttris changes. InsertLobAttrsTask and
 * QueryLobAttrsTask read the public database and insertAdapter fields directly.
 */
package app.db;

import app.attributes.LobAttris;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
import java.util.ArrayList;
import kotlinx.coroutines.flow.Flow;

public final class LobAttrDaoImpl implements LobAttrDao {
    public final RoomDatabase database;
    public final LobAttrInsertAdapter insertAdapter;
    /**
     * Holds one reusable compiled DELETE statement; each caller must acquire it and release it
     * after use so it can be handed out again.
     */
    public final LobAttrDeleteAllAdapter deleteAllAdapter;
    public final LobAttrUpdateAdapter updateAdapter;

    public static final class LobAttrDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
        public LobAttrDeleteAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            return "DELETE FROM `LobAttris` WHERE `id` = ?";
        }

        @Override
        public final void bind(androidx.sqlite.db.SupportSQLiteStatement sqliteStatement, Object entity) {
            sqliteStatement.bindLong(1, (long) ((LobAttris) entity).id);
        }
    }

    public static final class LobAttrInsertAdapter extends androidx.room.EntityInsertionAdapter {
        public LobAttrInsertAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            // nullif turns an id of 0 into NULL, so an entity with id 0 is stored without an
            // explicit id and SQLite can generate one if id is an integer primary key. An id of 7
            // is written as 7 and replaces any row already holding it.
            return "INSERT OR REPLACE INTO `LobAttris` (`id`,`lobCode`,`blobValue`,`mimeType`) VALUES (nullif(?, 0),?,?,?)";
        }

        @Override
        public final void bind(androidx.sqlite.db.SupportSQLiteStatement sqliteStatement, Object entity) {
            LobAttris lobAttris = (LobAttris) entity;
            // The primitive id is always bound as a long; slots 2 to 4 follow the column list
            // order.
            sqliteStatement.bindLong(1, (long) lobAttris.id);
            String lobCode = lobAttris.lobCode;
            if (lobCode == null) {
                sqliteStatement.bindNull(2);
            } else {
                sqliteStatement.bindString(2, lobCode);
            }
            String blobValue = lobAttris.blobValue;
            if (blobValue == null) {
                sqliteStatement.bindNull(3);
            } else {
                sqliteStatement.bindString(3, blobValue);
            }
            String mimeType = lobAttris.mimeType;
            if (mimeType == null) {
                sqliteStatement.bindNull(4);
            } else {
                sqliteStatement.bindString(4, mimeType);
            }
        }
    }

    public static final class LobAttrUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
        public LobAttrUpdateAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            // Slot 5 is the WHERE key and is bound from the same id as slot 1, so an update keeps
            // the row's id and rewrites its other three columns.
            return "UPDATE OR ABORT `LobAttris` SET `id` = ?,`lobCode` = ?,`blobValue` = ?,`mimeType` = ? WHERE `id` = ?";
        }

        @Override
        public final void bind(androidx.sqlite.db.SupportSQLiteStatement sqliteStatement, Object entity) {
            LobAttris lobAttris = (LobAttris) entity;
            sqliteStatement.bindLong(1, (long) lobAttris.id);
            String lobCode = lobAttris.lobCode;
            if (lobCode == null) {
                sqliteStatement.bindNull(2);
            } else {
                sqliteStatement.bindString(2, lobCode);
            }
            String blobValue = lobAttris.blobValue;
            if (blobValue == null) {
                sqliteStatement.bindNull(3);
            } else {
                sqliteStatement.bindString(3, blobValue);
            }
            String mimeType = lobAttris.mimeType;
            if (mimeType == null) {
                sqliteStatement.bindNull(4);
            } else {
                sqliteStatement.bindString(4, mimeType);
            }
            sqliteStatement.bindLong(5, (long) lobAttris.id);
        }
    }

    public static final class LobAttrDeleteAllAdapter extends SharedSQLiteStatement {
        public LobAttrDeleteAllAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            return "DELETE FROM LobAttris";
        }
    }

    public LobAttrDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new LobAttrInsertAdapter(database);
        new LobAttrDeleteAdapter(database);
        this.updateAdapter = new LobAttrUpdateAdapter(database);
        this.deleteAllAdapter = new LobAttrDeleteAllAdapter(database);
    }

    @Override
    public final Object insertLobAttrs(ArrayList<LobAttris> lobAttrs, kotlin.coroutines.Continuation<? super kotlin.Unit> c) {
        // Room suspends the caller and runs the batch task on its transaction executor.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new InsertLobAttrsTask(this, lobAttrs), c);
    }

    @Override
    public final void deleteAll() {
        // Fails fast if called inside a suspending Room transaction, where this blocking call
        // cannot take part.
        this.database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction opens and released in finally after it
        // ends, so it returns to the adapter even when the delete throws.
        androidx.sqlite.db.SupportSQLiteStatement statement = this.deleteAllAdapter.acquire();
        this.database.beginTransaction();
        try {
            // Removes every LobAttris row; on an empty table it simply affects zero rows.
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllAdapter.release(statement);
        }
    }

    @Override
    public final Flow observeLobAttrsByCode(String lobCode) {
        // From here on the bound query belongs to the task and is released when the task is
        // finalized, not after each emission.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM LobAttris WHERE lobCode =?", 1);
        // A null lobCode binds NULL, which WHERE lobCode = ? never matches, so the Flow then emits
        // only empty lists.
        if (lobCode == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, lobCode);
        }
        // Room re-runs the task on subscription and after each write that invalidates LobAttris,
        // emitting a fresh list every time.
        return androidx.room.CoroutinesRoom.createFlow(this.database, false, new String[]{"LobAttris"}, new QueryLobAttrsTask(this, statement));
    }

    /**
     * BaseDao insert: writes one row through the insert adapter in a transaction, run by Room off
     * the caller's thread.
     */
    @Override
    public final Object insert(final LobAttris entity, kotlin.coroutines.Continuation<? super kotlin.Unit> c) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new java.util.concurrent.Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() {
                // If insert throws, setTransactionSuccessful is never reached and endTransaction
                // rolls the insert back.
                LobAttrDaoImpl.this.database.beginTransaction();
                try {
                    LobAttrDaoImpl.this.insertAdapter.insert(entity);
                    LobAttrDaoImpl.this.database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    LobAttrDaoImpl.this.database.endTransaction();
                }
            }
        }, c);
    }

    /**
     * BaseDao update: rewrites the row with the entity's id through the update adapter; an id that
     * matches no row changes nothing.
     */
    @Override
    public final void update(LobAttris entity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle binds the id into both SET and WHERE; the returned row count is ignored and
            // the transaction commits even at zero.
            this.updateAdapter.handle(entity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
