/*
 * Implements the CynoFen Room database around one table, historical_stop, at schema version 2.
 * createOpenHelper wraps a RoomOpenHelper delegate in the configured SQLite helper; the delegate
 * creates, drops and validates that table and records the schema hash. onOpen stores the opened
 * connection and starts the invalidation tracker, which watches historical_stop so observers of
 * DAO queries see changes. The DAO is built lazily once per database instance, and clearAllTables
 * empties the table off the main thread.
 */
package pl.fenteto.spo.mob.mod_trip_planner.domain.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import history.db.HistoricalStopDao;
import history.db.HistoricalStopDaoImpl;

public final class CynoFen_Impl extends CynoFen {
  /**
   * Volatile so that the double-checked locking in historicalStopDao publishes a fully built DAO
   * to other threads.
   */
  public volatile HistoricalStopDaoImpl _historicalStopDao;

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables and no views, so only historical_stop is tracked. A table added to the
    // schema must also be named here, or writes to it will not notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "historical_stop");
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Version 2 is compared with the file's stored version. A lower version goes through the
    // configured migrations, and the result is then checked with onValidateSchema.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public final void createAllTables(SupportSQLiteDatabase _db) {
        // The columns and their nullability must match onValidateSchema exactly. Only the latitude
        // and longitude columns are NOT NULL, and id autoincrements.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `historical_stop` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `type` TEXT, `name` TEXT, `desc` TEXT, `item_name` TEXT, `item_type` INTEGER, `item_latitude` REAL NOT NULL, `item_longitude` REAL NOT NULL, `item_city_name` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema hash so that later opens can tell whether the file was made with this
        // schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a0934099b1812fc4c5e4f998fd69a16a')");
      }

      @Override
      public final void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `historical_stop`");
        final List<? extends RoomDatabase.Callback> _callbacks = CynoFen_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            // only checks that each registered callback is non-null
            CynoFen_Impl.this.mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public final void onCreate(SupportSQLiteDatabase _db) {
        final List<? extends RoomDatabase.Callback> _callbacks = CynoFen_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            // RoomOpenHelper calls this after createAllTables, so registered callbacks see the
            // freshly created table.
            CynoFen_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public final void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored before the tracker is initialised, so the tracker and later
        // queries use the connection that was just opened.
        CynoFen_Impl.this.mDatabase = _db;
        CynoFen_Impl.this.internalInitInvalidationTracker(_db);
        final List<? extends RoomDatabase.Callback> _callbacks = CynoFen_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            // only checks that each registered callback is non-null
            CynoFen_Impl.this.mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public final void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public final void onPreMigrate(SupportSQLiteDatabase _db) {
        // Room's FTS sync triggers are dropped before any migration alters tables.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each column is described by name, type, NOT NULL flag, primary-key position, default and
        // origin. Only id has key position 1, and only latitude and longitude are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsHistoricalStop = new HashMap<String, TableInfo.Column>(9);
        _columnsHistoricalStop.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsHistoricalStop.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsHistoricalStop.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsHistoricalStop.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, 1));
        _columnsHistoricalStop.put("item_name", new TableInfo.Column("item_name", "TEXT", false, 0, null, 1));
        _columnsHistoricalStop.put("item_type", new TableInfo.Column("item_type", "INTEGER", false, 0, null, 1));
        _columnsHistoricalStop.put("item_latitude", new TableInfo.Column("item_latitude", "REAL", true, 0, null, 1));
        _columnsHistoricalStop.put("item_longitude", new TableInfo.Column("item_longitude", "REAL", true, 0, null, 1));
        _columnsHistoricalStop.put("item_city_name", new TableInfo.Column("item_city_name", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysHistoricalStop = new HashSet(0);
        final HashSet _indicesHistoricalStop = new HashSet(0);
        final TableInfo _infoHistoricalStop = new TableInfo("historical_stop", _columnsHistoricalStop, _foreignKeysHistoricalStop, _indicesHistoricalStop);
        final TableInfo _existingHistoricalStop = TableInfo.read(_db, "historical_stop");
        // Any difference in columns, keys or indices fails validation with both table
        // descriptions. For example, a nullable item_latitude on disk would mismatch the expected
        // NOT NULL.
        if (! _infoHistoricalStop.equals(_existingHistoricalStop)) {
          return new RoomOpenHelper.ValidationResult(false, "historical_stop(pl.fenteto.spo.mob.mod_trip_planner.domain.db.models.HistoricalStop).\n"
                  + " Expected:\n" + _infoHistoricalStop + "\n"
                  + " Found:\n" + _existingHistoricalStop);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a0934099b1812fc4c5e4f998fd69a16a", "cd5e1265d6ffb6fd2a73acdb5f85bfb7");
    final Context _context = config.context;
    final String _name = config.name;
    // A null context is rejected here before any SQLite helper is created.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The helper is built under the configured name, which when null gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // There are no auto-migrations, so upgrades rely only on migrations supplied in the
    // configuration.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // HistoricalStopDao needs no type converters.
    _typeConvertersMap.put(HistoricalStopDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final HistoricalStopDao historicalStopDao() {
    // The first check skips locking once the DAO exists. The second check, inside the lock, stops
    // two racing threads from each creating an instance.
    if (_historicalStopDao != null) {
      return _historicalStopDao;
    } else {
      synchronized(this) {
        if(_historicalStopDao == null) {
          _historicalStopDao = new HistoricalStopDaoImpl(this);
        }
        return _historicalStopDao;
      }
    }
  }

  /**
   * Empties historical_stop in one transaction, then checkpoints the WAL and, outside a
   * transaction, compacts the file.
   */
  @Override
  public final void clearAllTables() {
    // This throws if called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `historical_stop`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // These steps sit in finally, so the checkpoint runs even when the delete fails. SQLite
      // rejects VACUUM inside a transaction, so when this call is nested in an outer one only the
      // delete and checkpoint take effect.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
