package pl.fenteto.spo.mob.mod_trip_planner.domain.db;

import android.content.Context;

import e2.e0_2;
import e2.g_2;
import e2.m_2;
import androidx.room.RoomDatabase;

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
  public volatile HistoricalStopDaoImpl _historicalStopDao;

  @Override
  public final m_2 d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new m_2(this, _shadowTablesMap, _viewTables, "historical_stop");
  }

  @Override
  public final j2.c_2 e(g_2 config) {
    final e0_2 _openCallback = new e0_2(config, new e0_2.a_2(2) {
      @Override
      public final void a(k2.a_2 _db) {
        _db.r("CREATE TABLE IF NOT EXISTS `historical_stop` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `type` TEXT, `name` TEXT, `desc` TEXT, `item_name` TEXT, `item_type` INTEGER, `item_latitude` REAL NOT NULL, `item_longitude` REAL NOT NULL, `item_city_name` TEXT)");
        _db.r("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.r("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a0934099b1812fc4c5e4f998fd69a16a')");
      }

      @Override
      public final void b(k2.a_2 _db) {
        _db.r("DROP TABLE IF EXISTS `historical_stop`");
        final List<RoomDatabase.b_2> _callbacks = CynoFen_Impl.this.g;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            // only checks that each registered callback is non-null
            CynoFen_Impl.this.g.get(_i).getClass();
          }
        }
      }

      @Override
      public final void c(k2.a_2 _db) {
        final List<RoomDatabase.b_2> _callbacks = CynoFen_Impl.this.g;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            CynoFen_Impl.this.g.get(_i).a(_db);
          }
        }
      }

      @Override
      public final void d(k2.a_2 _db) {
        CynoFen_Impl.this.a = _db;
        CynoFen_Impl.this.k(_db);
        final List<RoomDatabase.b_2> _callbacks = CynoFen_Impl.this.g;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            // only checks that each registered callback is non-null
            CynoFen_Impl.this.g.get(_i).getClass();
          }
        }
      }

      @Override
      public final void e() {
      }

      @Override
      public final void f(k2.a_2 _db) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public final e0_2.b_2 g(k2.a_2 _db) {
        final HashMap<String, g2.d_2.a_2> _columnsHistoricalStop = new HashMap<String, g2.d_2.a_2>(9);
        _columnsHistoricalStop.put("id", new g2.d_2.a_2("id", "INTEGER", false, 1, null, 1));
        _columnsHistoricalStop.put("type", new g2.d_2.a_2("type", "TEXT", false, 0, null, 1));
        _columnsHistoricalStop.put("name", new g2.d_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsHistoricalStop.put("desc", new g2.d_2.a_2("desc", "TEXT", false, 0, null, 1));
        _columnsHistoricalStop.put("item_name", new g2.d_2.a_2("item_name", "TEXT", false, 0, null, 1));
        _columnsHistoricalStop.put("item_type", new g2.d_2.a_2("item_type", "INTEGER", false, 0, null, 1));
        _columnsHistoricalStop.put("item_latitude", new g2.d_2.a_2("item_latitude", "REAL", true, 0, null, 1));
        _columnsHistoricalStop.put("item_longitude", new g2.d_2.a_2("item_longitude", "REAL", true, 0, null, 1));
        _columnsHistoricalStop.put("item_city_name", new g2.d_2.a_2("item_city_name", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysHistoricalStop = new HashSet(0);
        final HashSet _indicesHistoricalStop = new HashSet(0);
        final g2.d_2 _infoHistoricalStop = new g2.d_2("historical_stop", _columnsHistoricalStop, _foreignKeysHistoricalStop, _indicesHistoricalStop);
        final g2.d_2 _existingHistoricalStop = g2.d_2.a(_db, "historical_stop");
        if (! _infoHistoricalStop.equals(_existingHistoricalStop)) {
          return new e0_2.b_2("historical_stop(pl.fenteto.spo.mob.mod_trip_planner.domain.db.models.HistoricalStop).\n"
                  + " Expected:\n" + _infoHistoricalStop + "\n"
                  + " Found:\n" + _existingHistoricalStop, false);
        }
        return new e0_2.b_2(null, true);
      }
    }, "a0934099b1812fc4c5e4f998fd69a16a", "cd5e1265d6ffb6fd2a73acdb5f85bfb7");
    final Context _context = config.b;
    final String _name = config.c;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final j2.c_2.b_2 _sqliteConfig = new j2.c_2.b_2(_context, _name, _openCallback);
    return config.a.a(_sqliteConfig);
  }

  @Override
  public final List f() {
    return Arrays.asList(new f2.b_2[0]);
  }

  @Override
  public final Set<Class<? extends f2.a_2>> g() {
    final HashSet<Class<? extends f2.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends f2.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> h() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(HistoricalStopDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final HistoricalStopDao historicalStopDao() {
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
}
