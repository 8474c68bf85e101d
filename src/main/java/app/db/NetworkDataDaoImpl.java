/*
 * Stores key/value pairs in the trans_data_network table through Room binding adapters.
 * insertNetworkData and insert both run the insert adapter in a transaction on Room's transaction
 * executor and suspend the caller. update is a blocking call that rewrites a pair by its key. The
 * adapters read the entity's key and value only at bind time, so what gets written is the entity's
 * state when the task runs.
 */
package app.db;

import app.attributes.TransDataNetwork;
import androidx.room.RoomDatabase;
import java.util.concurrent.Callable;

public final class NetworkDataDaoImpl implements NetworkDataDao {
    public final RoomDatabase database;
    public final NetworkDataInsertAdapter insertAdapter;
    public final NetworkDataUpdateAdapter updateAdapter;

    public static final class NetworkDataInsertAdapter extends androidx.room.EntityInsertionAdapter {
        public NetworkDataInsertAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            // With OR REPLACE, writing a key that clashes with an existing primary or unique key
            // removes the old pair and stores the new value, so inserts then act as upserts.
            return "INSERT OR REPLACE INTO `trans_data_network` (`key`,`value`) VALUES (?,?)";
        }

        @Override
        public final void bind(androidx.sqlite.db.SupportSQLiteStatement sqliteStatement, Object entity) {
            TransDataNetwork transDataNetwork = (TransDataNetwork) entity;
            String key = transDataNetwork.key;
            // A null key or value binds SQL NULL; slot 1 is key and slot 2 is value, matching the
            // column list.
            if (key == null) {
                sqliteStatement.bindNull(1);
            } else {
                sqliteStatement.bindString(1, key);
            }
            String value = transDataNetwork.value;
            if (value == null) {
                sqliteStatement.bindNull(2);
            } else {
                sqliteStatement.bindString(2, value);
            }
        }
    }

    public static final class NetworkDataDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
        public NetworkDataDeleteAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            return "DELETE FROM `trans_data_network` WHERE `key` = ?";
        }

        @Override
        public final void bind(androidx.sqlite.db.SupportSQLiteStatement sqliteStatement, Object entity) {
            String key = ((TransDataNetwork) entity).key;
            if (key == null) {
                sqliteStatement.bindNull(1);
            } else {
                sqliteStatement.bindString(1, key);
            }
        }
    }

    public static final class NetworkDataUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
        public NetworkDataUpdateAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            // Slot 3, the WHERE key, repeats the key from slot 1, so only the value of an existing
            // pair changes; OR ABORT undoes just this statement on a constraint error.
            return "UPDATE OR ABORT `trans_data_network` SET `key` = ?,`value` = ? WHERE `key` = ?";
        }

        @Override
        public final void bind(androidx.sqlite.db.SupportSQLiteStatement sqliteStatement, Object entity) {
            TransDataNetwork transDataNetwork = (TransDataNetwork) entity;
            String key = transDataNetwork.key;
            if (key == null) {
                sqliteStatement.bindNull(1);
            } else {
                sqliteStatement.bindString(1, key);
            }
            String value = transDataNetwork.value;
            if (value == null) {
                sqliteStatement.bindNull(2);
            } else {
                sqliteStatement.bindString(2, value);
            }
            // The same field is read a second time, so SET key and WHERE key always carry the same
            // string.
            String whereKey = transDataNetwork.key;
            if (whereKey == null) {
                sqliteStatement.bindNull(3);
            } else {
                sqliteStatement.bindString(3, whereKey);
            }
        }
    }

    public NetworkDataDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new NetworkDataInsertAdapter(database);
        new NetworkDataDeleteAdapter(database);
        this.updateAdapter = new NetworkDataUpdateAdapter(database);
    }

    @Override
    public final Object insertNetworkData(TransDataNetwork networkData, kotlin.coroutines.Continuation<? super kotlin.Unit> c) {
        // true makes Room run this on its transaction executor and resume the caller once Unit is
        // returned.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable<kotlin.Unit>() {

            @Override
            public final kotlin.Unit call() {
                // If insert throws, the success flag is never set and endTransaction in finally
                // rolls the write back.
                NetworkDataDaoImpl.this.database.beginTransaction();
                try {
                    NetworkDataDaoImpl.this.insertAdapter.insert(networkData);
                    NetworkDataDaoImpl.this.database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    NetworkDataDaoImpl.this.database.endTransaction();
                }
            }
        }, c);
    }

    /**
     * BaseDao insert: writes one row through the insert adapter in a transaction, run by Room off
     * the caller's thread.
     */
    @Override
    public final Object insert(final TransDataNetwork entity, kotlin.coroutines.Continuation<? super kotlin.Unit> c) {
        // Same path as insertNetworkData, reached through the BaseDao contract.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new java.util.concurrent.Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() {
                NetworkDataDaoImpl.this.database.beginTransaction();
                try {
                    NetworkDataDaoImpl.this.insertAdapter.insert(entity);
                    NetworkDataDaoImpl.this.database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    NetworkDataDaoImpl.this.database.endTransaction();
                }
            }
        }, c);
    }

    /**
     * BaseDao update: rewrites the row with the entity's id through the update adapter; an id that
     * matches no row changes nothing.
     */
    @Override
    public final void update(TransDataNetwork entity) {
        // Rejects the call from inside a suspending Room transaction, where this blocking write
        // cannot take part.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The row count returned by handle is dropped, so callers cannot tell whether a pair
            // was actually rewritten.
            this.updateAdapter.handle(entity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
