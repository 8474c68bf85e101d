/*
 * Implements the AdditionalAttri access contract on a Room database, pairing SQL text with binding
 * adapters that copy entity fields into statement slots. Writes go through insertAdapter or
 * updateAdapter inside an explicit transaction. Reads are handed to QueryAttributesTask and
 * wrapped in a Flow that Room re-runs when the AdditionalAttri table changes. InsertAttributesTask
 * reaches back into the public database and insertAdapter fields, so the constructor must set them
 * before any call.
 */
package app.db;

import app.attributes.AdditionalAttri2;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
import java.util.ArrayList;
import kotlinx.coroutines.flow.Flow;

public final class AdditionalAttrDaoImpl implements AdditionalAttrDao {
    /**
     * Shared with InsertAttributesTask and QueryAttributesTask, which open transactions and
     * cursors on it directly.
     */
    public final RoomDatabase database;
    public final AdditionalAttrInsertAdapter insertAdapter;
    public final AdditionalAttrUpdateAdapter updateAdapter;

    public static final class AdditionalAttrInsertAdapter extends androidx.room.EntityInsertionAdapter {
        public AdditionalAttrInsertAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            // With OR REPLACE, a new row that clashes with an existing unique or primary key
            // removes the old row first, so inserting the same code twice keeps only the later
            // value.
            return "INSERT OR REPLACE INTO `AdditionalAttri` (`code`,`value`) VALUES (?,?)";
        }

        @Override
        public final void bind(androidx.sqlite.db.SupportSQLiteStatement sqliteStatement, Object entity) {
            AdditionalAttri2 additionalAttri = (AdditionalAttri2) entity;
            String code = additionalAttri.code;
            // Nullable fields bind SQL NULL explicitly; slot numbers follow the column list order,
            // code then value.
            if (code == null) {
                sqliteStatement.bindNull(1);
            } else {
                sqliteStatement.bindString(1, code);
            }
            String value = additionalAttri.value;
            if (value == null) {
                sqliteStatement.bindNull(2);
            } else {
                sqliteStatement.bindString(2, value);
            }
        }
    }

    public static final class AdditionalAttrDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
        public AdditionalAttrDeleteAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            return "DELETE FROM `AdditionalAttri` WHERE `code` = ?";
        }

        @Override
        public final void bind(androidx.sqlite.db.SupportSQLiteStatement sqliteStatement, Object entity) {
            String code = ((AdditionalAttri2) entity).code;
            if (code == null) {
                sqliteStatement.bindNull(1);
            } else {
                sqliteStatement.bindString(1, code);
            }
        }
    }

    public static final class AdditionalAttrUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
        public AdditionalAttrUpdateAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            // Slot 3 is the WHERE key and is bound from the same code field as slot 1, so this can
            // only rewrite value for an existing code and never changes a row's code. OR ABORT
            // undoes just this statement on a constraint failure.
            return "UPDATE OR ABORT `AdditionalAttri` SET `code` = ?,`value` = ? WHERE `code` = ?";
        }

        @Override
        public final void bind(androidx.sqlite.db.SupportSQLiteStatement sqliteStatement, Object entity) {
            AdditionalAttri2 additionalAttri = (AdditionalAttri2) entity;
            String code = additionalAttri.code;
            if (code == null) {
                sqliteStatement.bindNull(1);
            } else {
                sqliteStatement.bindString(1, code);
            }
            String value = additionalAttri.value;
            if (value == null) {
                sqliteStatement.bindNull(2);
            } else {
                sqliteStatement.bindString(2, value);
            }
            String keyCode = additionalAttri.code;
            if (keyCode == null) {
                sqliteStatement.bindNull(3);
            } else {
                sqliteStatement.bindString(3, keyCode);
            }
        }
    }

    public static final class AdditionalAttrDeleteAllAdapter extends SharedSQLiteStatement {
        public AdditionalAttrDeleteAllAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            return "DELETE FROM AdditionalAttri";
        }
    }

    public AdditionalAttrDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new AdditionalAttrInsertAdapter(database);
        new AdditionalAttrDeleteAdapter(database);
        this.updateAdapter = new AdditionalAttrUpdateAdapter(database);
        new AdditionalAttrDeleteAllAdapter(database);
    }

    @Override
    public final Object insertAll(ArrayList<AdditionalAttri2> attributes, kotlin.coroutines.Continuation<? super kotlin.Unit> c) {
        // Passing true makes Room run the task on its transaction executor and suspend the caller
        // until the task returns Unit.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new InsertAttributesTask(this, attributes), c);
    }

    @Override
    public final Flow observeByCode(String code) {
        // The pooled query is bound once and kept by the task for every re-run of the Flow; the
        // task releases it only when it is finalized.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM AdditionalAttri WHERE code =?", 1);
        // A null code binds NULL, and since NULL = NULL is never true in SQL, such a Flow only
        // ever emits empty lists.
        if (code == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, code);
        }
        // Room runs the task on subscription and again after any write that invalidates
        // AdditionalAttri; false means the read is not wrapped in a transaction.
        return androidx.room.CoroutinesRoom.createFlow(this.database, false, new String[]{"AdditionalAttri"}, new QueryAttributesTask(this, statement));
    }

    /**
     * BaseDao insert: writes one row through the insert adapter in a transaction, run by Room off
     * the caller's thread.
     */
    @Override
    public final Object insert(final AdditionalAttri2 entity, kotlin.coroutines.Continuation<? super kotlin.Unit> c) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new java.util.concurrent.Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() {
                // If insert throws, setTransactionSuccessful is skipped and endTransaction in
                // finally rolls the write back.
                AdditionalAttrDaoImpl.this.database.beginTransaction();
                try {
                    AdditionalAttrDaoImpl.this.insertAdapter.insert(entity);
                    AdditionalAttrDaoImpl.this.database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    AdditionalAttrDaoImpl.this.database.endTransaction();
                }
            }
        }, c);
    }

    /**
     * BaseDao update: rewrites the row with the entity's id through the update adapter; an id that
     * matches no row changes nothing.
     */
    @Override
    public final void update(AdditionalAttri2 entity) {
        // Fails fast when called from inside a suspending Room transaction, where this blocking
        // call cannot take part.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle returns the affected row count, which is dropped here; the transaction
            // commits even when that count is zero.
            this.updateAdapter.handle(entity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
