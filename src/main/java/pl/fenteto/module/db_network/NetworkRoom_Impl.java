/*
 * Room database implementation for four tables. createOpenHelper wires a RoomOpenHelper delegate
 * that creates, drops and validates those tables and stamps the schema identity hash. Opening the
 * file then runs through config.sqliteOpenHelperFactory. The invalidation tracker watches the same
 * four table names, and clearAllTables empties them. The table list, column definitions, unique
 * index and identity hash must agree across createInvalidationTracker, onValidateSchema,
 * createAllTables, dropAllTables and clearAllTables. Each DAO accessor builds its implementation
 * once, on first call, using double-checked locking on this database object.
 */
package pl.fenteto.module.db_network;

import android.content.Context;

import app.db.AdditionalAttrDao;
import app.db.AdditionalAttrDaoImpl;
import app.db.LobAttrDao;
import app.db.LobAttrDaoImpl;
import app.db.NetworkDataDao;
import app.db.NetworkDataDaoImpl;

import dbhelper.ColumnSets;
import dbhelper.SchemaMessages;
import dbhelper.SqlBatch;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.IdempotenceDao;
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.IdempotenceDao_Impl;

public final class NetworkRoom_Impl extends NetworkRoom {

    /**
     * The four DAO fields stay null until their accessor first runs. volatile lets a thread that
     * skips the lock still see a fully constructed instance.
     */
    public volatile IdempotenceDao_Impl idempotenceDao;

    public volatile NetworkDataDaoImpl lobAttrisDao;

    public volatile AdditionalAttrDaoImpl additionalAttriDao;

    public volatile LobAttrDaoImpl transDataDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean there are no shadow tables and no views. A table left out of
        // this name list would not notify observers when it changes.
        return new InvalidationTracker(this,
                new HashMap(0), new HashMap(0),
                "idempotence_service_table",
                "trans_data_network",
                "AdditionalAttri",
                "LobAttris"
        );
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 5 passed to Delegate is the schema version written to the SQLite file. On open,
        // RoomOpenHelper compares the stored identity hash with the first string passed below and
        // also accepts the second as the legacy hash.
        final RoomOpenHelper openHelper = new RoomOpenHelper(config,
                new RoomOpenHelper.Delegate(5) {

                    @Override
                    public final void onPreMigrate(SupportSQLiteDatabase db) {
                        // Runs before any migration step so that Room's FTS sync triggers are
                        // dropped and later recreated.
                        DBUtil.dropFtsSyncTriggers(db);
                    }

                    @Override
                    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                        // Each table's expected TableInfo is built by hand and compared with
                        // TableInfo.read from the open file. The first table that differs ends
                        // validation, so a result names only one table.
                        final HashMap<String, TableInfo.Column> idempotenceColumns = new HashMap<>(4);
                        // In TableInfo.Column, the third argument marks NOT NULL and the fourth
                        // gives the column's place in the primary key: 1 for the key column, 0 for
                        // any other.
                        idempotenceColumns.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, 1));
                        idempotenceColumns.put("prevRequestId", new TableInfo.Column("prevRequestId", "TEXT", true, 0, null, 1));
                        idempotenceColumns.put("callerId", new TableInfo.Column("callerId", "INTEGER", true, 0, null, 1));
                        // adds the last column and returns the empty foreign key set
                        final HashSet idempotenceForeignKeys = ColumnSets.putLastColumn(idempotenceColumns, "prevOperationSPOGID",
                                new TableInfo.Column("prevOperationSPOGID", "TEXT", true, 0, null, 1), 0);
                        final HashSet<TableInfo.Index> idempotenceIndices = new HashSet<>(0);
                        final TableInfo idempotenceExpected = new TableInfo("idempotence_service_table", idempotenceColumns, idempotenceForeignKeys, idempotenceIndices);
                        final TableInfo idempotenceExisting = TableInfo.read(db, "idempotence_service_table");
                        // TableInfo equality compares the table name, columns, foreign keys and
                        // indices. Any added or retyped column therefore fails here unless this
                        // expectation changes with it.
                        if (!idempotenceExpected.equals(idempotenceExisting)) {
                            return new RoomOpenHelper.ValidationResult(false, SchemaMessages.mismatch("idempotence_service_table(pl.fenteto.spo.mob.lib.spoapiclient.idempotence.IdempotenceService).\n"
                                    + " Expected:\n", idempotenceExpected, "\n Found:\n", idempotenceExisting));
                        }
                        // trans_data_network is expected with a text primary key "key" and a NOT
                        // NULL "value". This must match its CREATE TABLE statement.
                        final HashMap<String, TableInfo.Column> transDataColumns = new HashMap<>(2);
                        transDataColumns.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
                        final HashSet transDataForeignKeys = ColumnSets.putLastColumn(transDataColumns, "value",
                                new TableInfo.Column("value", "TEXT", true, 0, null, 1), 0);
                        final HashSet<TableInfo.Index> transDataIndices = new HashSet<>(0);
                        final TableInfo transDataExpected = new TableInfo("trans_data_network", transDataColumns, transDataForeignKeys, transDataIndices);
                        final TableInfo transDataExisting = TableInfo.read(db, "trans_data_network");
                        if (!transDataExpected.equals(transDataExisting)) {
                            return new RoomOpenHelper.ValidationResult(false, SchemaMessages.mismatch("trans_data_network(pl.fenteto.module.db_network.model.TransDataNetwork).\n"
                                    + " Expected:\n", transDataExpected, "\n Found:\n", transDataExisting));
                        }
                        final HashMap<String, TableInfo.Column> additionalAttriColumns = new HashMap<>(2);
                        additionalAttriColumns.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, 1));
                        final HashSet additionalAttriForeignKeys = ColumnSets.putLastColumn(additionalAttriColumns, "value",
                                new TableInfo.Column("value", "TEXT", true, 0, null, 1), 0);
                        final HashSet<TableInfo.Index> additionalAttriIndices = new HashSet<>(0);
                        final TableInfo additionalAttriExpected = new TableInfo("AdditionalAttri", additionalAttriColumns, additionalAttriForeignKeys, additionalAttriIndices);
                        final TableInfo additionalAttriExisting = TableInfo.read(db, "AdditionalAttri");
                        if (!additionalAttriExpected.equals(additionalAttriExisting)) {
                            return new RoomOpenHelper.ValidationResult(false, SchemaMessages.mismatch("AdditionalAttri(pl.fenteto.module.db_network.model.AdditionalAttri).\n"
                                    + " Expected:\n", additionalAttriExpected, "\n Found:\n", additionalAttriExisting));
                        }
                        // id is the primary key. The other three columns allow NULL, matching the
                        // LobAttris CREATE TABLE.
                        final HashMap<String, TableInfo.Column> lobAttrisColumns = new HashMap<>(4);
                        lobAttrisColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                        lobAttrisColumns.put("lobCode", new TableInfo.Column("lobCode", "TEXT", false, 0, null, 1));
                        lobAttrisColumns.put("blobValue", new TableInfo.Column("blobValue", "TEXT", false, 0, null, 1));
                        final HashSet lobAttrisForeignKeys = ColumnSets.putLastColumn(lobAttrisColumns, "mimeType",
                                new TableInfo.Column("mimeType", "TEXT", false, 0, null, 1), 0);
                        final HashSet<TableInfo.Index> lobAttrisIndices = new HashSet<>(1);
                        // Expects a unique ascending index on lobCode. This must stay in step with
                        // the CREATE UNIQUE INDEX statement in createAllTables.
                        lobAttrisIndices.add(new TableInfo.Index("index_LobAttris_lobCode", true, Arrays.asList("lobCode"), Arrays.asList("ASC")));
                        final TableInfo lobAttrisExpected = new TableInfo("LobAttris", lobAttrisColumns, lobAttrisForeignKeys, lobAttrisIndices);
                        final TableInfo lobAttrisExisting = TableInfo.read(db, "LobAttris");
                        if (!lobAttrisExpected.equals(lobAttrisExisting)) {
                            return new RoomOpenHelper.ValidationResult(false, SchemaMessages.mismatch("LobAttris(pl.fenteto.module.db_network.model.LobAttris).\n"
                                    + " Expected:\n", lobAttrisExpected, "\n Found:\n", lobAttrisExisting));
                        }
                        // All four tables matched, so opening may continue; the null message is
                        // used only on failure.
                        return new RoomOpenHelper.ValidationResult(true, null);
                    }

                    @Override
                    public final void createAllTables(SupportSQLiteDatabase db) {
                        // Runs when Room creates the schema: for a new file, and after
                        // dropAllTables in a destructive migration. IF NOT EXISTS leaves existing
                        // tables untouched.
                        SqlBatch.execute(db,
                                // (pl.fenteto.spo.mob.lib.spoapiclient.idempotence.IdempotenceService)
                                "CREATE TABLE IF NOT EXISTS `idempotence_service_table` "
                                        + "(`name` TEXT NOT NULL, "
                                        + "`prevRequestId` TEXT NOT NULL, "
                                        + "`callerId` INTEGER NOT NULL, "
                                        + "`prevOperationSPOGID` TEXT NOT NULL, "
                                        + "PRIMARY KEY(`name`))",
                                // (pl.fenteto.module.db_network.model.TransDataNetwork)
                                "CREATE TABLE IF NOT EXISTS `trans_data_network` "
                                        + "(`key` TEXT NOT NULL, "
                                        + "`value` TEXT NOT NULL, "
                                        + "PRIMARY KEY(`key`))",
                                // (pl.fenteto.module.db_network.model.AdditionalAttri)
                                "CREATE TABLE IF NOT EXISTS `AdditionalAttri` "
                                        + "(`code` TEXT NOT NULL, "
                                        + "`value` TEXT NOT NULL, "
                                        + "PRIMARY KEY(`code`))",
                                // (pl.fenteto.module.db_network.model.LobAttris)
                                "CREATE TABLE IF NOT EXISTS `LobAttris` "
                                        + "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                                        + "`lobCode` TEXT, `"
                                        + "blobValue` TEXT, "
                                        + "`mimeType` TEXT)");
                        // Created after LobAttris, because the index needs the table to exist.
                        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_LobAttris_lobCode` ON `LobAttris` (`lobCode`)");
                        // Room keeps the schema identity hash in room_master_table, in the row
                        // with id 42.
                        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,"
                                + "identity_hash TEXT)");
                        // INSERT OR REPLACE keeps a single row. The hash written must equal the
                        // identity hash given to RoomOpenHelper, or later opens fail identity
                        // verification.
                        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash)"
                                + " VALUES(42, '1e5e614b77b7f7ff816bdbb440c9f734')");
                    }

                    @Override
                    public final void dropAllTables(SupportSQLiteDatabase db) {
                        // Used when Room discards the schema, after which it calls
                        // createAllTables. Every table created above must appear here too.
                        SqlBatch.execute(db, "DROP TABLE IF EXISTS `idempotence_service_table`",
                                "DROP TABLE IF EXISTS `trans_data_network`",
                                "DROP TABLE IF EXISTS `AdditionalAttri`",
                                "DROP TABLE IF EXISTS `LobAttris`");
                        if (mCallbacks != null) {
                            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                                mCallbacks.get(_i).getClass();
                            }
                        }
                    }

                    @Override
                    public final void onCreate(SupportSQLiteDatabase db) {
                        // mCallbacks is null when no callbacks were registered. Otherwise each
                        // callback's onCreate gets the newly created database, in registration
                        // order.
                        if (mCallbacks != null) {
                            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                                mCallbacks.get(_i).onCreate(db);
                            }
                        }
                    }

                    @Override
                    public final void onOpen(SupportSQLiteDatabase db) {
                        // The database is stored and the invalidation tracker set up before
                        // callbacks run, so queries and observers work from the first callback on.
                        mDatabase = db;
                        internalInitInvalidationTracker(db);
                        if (mCallbacks != null) {
                            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                                mCallbacks.get(_i).getClass();
                            }
                        }
                    }

                    @Override
                    public final void onPostMigrate(SupportSQLiteDatabase db) {
                    }
                }, "1e5e614b77b7f7ff816bdbb440c9f734", "c3c0f8d505e21aed6a5e352caf46ab34");
        final Context context = config.context;
        final String name = config.name;
        // A null context makes opening throw IllegalArgumentException before any SQLite helper is
        // built.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The file name comes from the configuration. A null name gives an in-memory database, as
        // with SQLiteOpenHelper.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelper).build();
        // The configured factory builds the actual SupportSQLiteOpenHelper, with openHelper as its
        // callback for create, upgrade and open.
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations exist, so version changes depend on migrations supplied in the
        // configuration or on destructive fallback.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _foresignKeys = new HashSet<>();
        return _foresignKeys;
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Room checks that the configuration provides each converter class listed for a DAO. Only
        // IdempotenceDao may need any, and its list comes from its implementation.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(IdempotenceDao.class, IdempotenceDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(NetworkDataDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(AdditionalAttrDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(LobAttrDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    /**
     * Empties the four tables in one transaction, as Room's generated code does, then checkpoints
     * the WAL and, outside a transaction, compacts the file.
     */
    @Override
    public final void clearAllTables() {
        // Throws when called on the main thread unless main-thread queries were allowed in the
        // configuration.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Wrapping the four DELETEs in one transaction means a failure midway rolls all of
            // them back, since setTransactionSuccessful is then never reached.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `idempotence_service_table`");
            _db.execSQL("DELETE FROM `trans_data_network`");
            _db.execSQL("DELETE FROM `AdditionalAttri`");
            _db.execSQL("DELETE FROM `LobAttris`");
            super.setTransactionSuccessful();
        } finally {
            // Runs on success and failure alike, so the transaction is always closed before the
            // checkpoint.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction. When the caller holds an outer
            // transaction, inTransaction stays true and the compaction is skipped.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final AdditionalAttrDao additionalAttriDao() {
        // Fast path: once the DAO exists, it is returned without taking the lock.
        if (additionalAttriDao != null) {
            return additionalAttriDao;
        } else {
            // The second null check under the lock stops two threads that both saw null from
            // creating two instances.
            synchronized (this) {
                if (additionalAttriDao == null) {
                    additionalAttriDao = new AdditionalAttrDaoImpl(this);
                }
                return additionalAttriDao;
            }
        }
    }

    @Override
    public final IdempotenceDao idempotenceDao() {
        // Same lazy pattern: one IdempotenceDao_Impl per database, created on first call.
        if (idempotenceDao != null) {
            return idempotenceDao;
        } else {
            synchronized (this) {
                if (idempotenceDao == null) {
                    idempotenceDao = new IdempotenceDao_Impl(this);
                }
                return idempotenceDao;
            }
        }
    }

    @Override
    public final LobAttrDao transDataDao() {
        // transDataDao() creates and returns a LobAttrDaoImpl, cached in the transDataDao field.
        if (transDataDao != null) {
            return transDataDao;
        } else {
            synchronized (this) {
                if (transDataDao == null) {
                    transDataDao = new LobAttrDaoImpl(this);
                }
                return transDataDao;
            }
        }
    }

    @Override
    public final NetworkDataDao lobAttrisDao() {
        // lobAttrisDao() creates and returns a NetworkDataDaoImpl, cached in the lobAttrisDao
        // field.
        if (lobAttrisDao != null) {
            return lobAttrisDao;
        } else {
            synchronized (this) {
                if (lobAttrisDao == null) {
                    lobAttrisDao = new NetworkDataDaoImpl(this);
                }
                return lobAttrisDao;
            }
        }
    }
}
