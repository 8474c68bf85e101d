/*
 * Room data-access implementation for the stop_on_route_resources table, combining this package's
 * shared statements with pooled RoomSQLiteQuery reads. Each write acquires its statement, runs it
 * inside a transaction and releases it in a finally block; each read maps every column of a row
 * into a MelreRixResource. insertAll, deleteAll and getAll return suspending results through
 * CoroutinesRoom.execute, while markSeen, clearLastSeen, findLastSeen and findStart block the
 * calling thread. markSeen sets flags without clearing others, so for at most one stop to carry
 * last_seen, clearLastSeen must run before markSeen; findLastSeen then reads that row.
 */
package app.melrerix;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public final class MelreRixDaoImpl implements MelreRixDao {
   /**
    * Database shared by every statement below; InsertAllCallable also reads it directly to open
    * its transaction.
    */
   public final RoomDatabase __db;
   /**
    * Binds whole MelreRixResource rows with INSERT OR REPLACE; used only through InsertAllCallable
    * in insertAll.
    */
   public final InsertAdapter __insertionAdapterOfMelreRixResource;
   /**
    * These three statement holders are created once and reused across calls, so each use must
    * acquire a statement and release it afterwards.
    */
   public final DeleteAllAdapter __preparedStmtOfDeleteAll;
   public final MarkSeenAdapter __preparedStmtOfMarkSeen;
   public final ClearSeenAdapter __preparedStmtOfClearLastSeen;

   /**
    * All four statement holders are built from the same database passed in here.
    */
   public MelreRixDaoImpl(final RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfMelreRixResource = new InsertAdapter(__db);
      this.__preparedStmtOfDeleteAll = new DeleteAllAdapter(__db);
      this.__preparedStmtOfMarkSeen = new MarkSeenAdapter(__db);
      this.__preparedStmtOfClearLastSeen = new ClearSeenAdapter(__db);
   }

   @Override
   public Object insertAll(final ArrayList<MelreRixResource> resources,
       final Continuation<? super Unit> $completion) {
      // true asks CoroutinesRoom to run the callable inside a transaction; the Object returned is
      // the suspend-call result for the continuation.
      return androidx.room.CoroutinesRoom.execute(__db, true, new InsertAllCallable(this, resources), $completion);
   }

   @Override
   public Object deleteAll(final kotlin.coroutines.Continuation<? super Unit> $completion) {
      // Passing true makes CoroutinesRoom treat this callable as a transactional write, like
      // insertAll.
      return androidx.room.CoroutinesRoom.execute(__db, true, (Callable<Unit>)(() -> {
        // The statement is acquired inside the callable, so it is taken only when CoroutinesRoom.execute runs
        // it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          // Reached only if the delete succeeds; on an exception, endTransaction rolls the delete
          // back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // The statement goes back to its holder after the transaction ends, even on failure, so
          // the next deleteAll can reuse it.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }), $completion);
   }

   @Override
   public void markSeen(final int stopId) {
      // Room's check that no suspending transaction is active, run before this blocking write
      // starts.
      __db.assertNotSuspendingTransaction();
      final SupportSQLiteStatement _stmt = __preparedStmtOfMarkSeen.acquire();
      int _argIndex = 1;
      // stopId is the only parameter, at index 1, widened from int to long; 42 marks every row
      // whose stop_id is 42, which may be several rows.
      _stmt.bindLong(_argIndex, stopId);
      __db.beginTransaction();
      try {
        // Sets last_seen to 1 on the matching rows; earlier marks on other rows stay, and an
        // unknown stopId changes nothing.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
        // Released after endTransaction, so the shared statement is free for the next call even if
        // the update threw.
        __preparedStmtOfMarkSeen.release(_stmt);
      }
    }

  @Override
  public void clearLastSeen() {
    // Same blocking-call guard as markSeen.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearLastSeen.acquire();
    __db.beginTransaction();
    try {
      // Resets last_seen on all rows, marked or not, so findLastSeen returns null until markSeen
      // runs again.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearLastSeen.release(_stmt);
    }
  }

  @Override
  public MelreRixResource findLastSeen() {
      // At most one row comes back; with no ORDER BY, which row is returned when several carry
      // last_seen = 1 is left to SQLite.
      final String _sql = "select * from stop_on_route_resources where last_seen = 1 limit 1";
      // Pooled query object with zero bind arguments; the finally block returns it to the pool
      // after the cursor is closed.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      __db.assertNotSuspendingTransaction();
      // Runs synchronously on the calling thread, with no cancellation signal.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Column positions are looked up by name once before reading; a missing column throws
        // instead of reading a wrong index.
        final int _cursorIndexOfMelreRixId = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_on_route_id");
        final int _cursorIndexOfStopId = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_id");
        final int _cursorIndexOfRideId = CursorUtil.getColumnIndexOrThrow(_cursor, "ride_id");
        final int _cursorIndexOfStopSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_sequence");
        final int _cursorIndexOfStopCode = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_code");
        final int _cursorIndexOfHoursOfArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "hours_of_arrival");
        final int _cursorIndexOfMinutesOfArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "minutes_of_arrival");
        final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
        final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
        final int _cursorIndexOfTolerance = CursorUtil.getColumnIndexOrThrow(_cursor, "tolerance");
        final int _cursorIndexOfIsStart = CursorUtil.getColumnIndexOrThrow(_cursor, "is_start");
        final int _cursorIndexOfStopDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_description");
        final int _cursorIndexOfRouteDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "route_description");
        final int _cursorIndexOfStakeTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "stake_type_code");
        final int _cursorIndexOfLastSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "last_seen");
        final MelreRixResource _result;
        // moveToFirst is false for an empty result, so the method returns null instead of
        // throwing.
        if (_cursor.moveToFirst()) {
          final Long _tmpMelreRixId;
          // Each nullable column is tested with isNull first, because getLong, getInt and
          // getDouble cannot report SQL NULL and the boxed field must stay null.
          if (_cursor.isNull(_cursorIndexOfMelreRixId)) {
            _tmpMelreRixId = null;
          } else {
            _tmpMelreRixId = _cursor.getLong(_cursorIndexOfMelreRixId);
          }
          final Integer _tmpStopId;
          if (_cursor.isNull(_cursorIndexOfStopId)) {
            _tmpStopId = null;
          } else {
            // stop_id is read as an int, matching the Integer field and the int that markSeen
            // binds.
            _tmpStopId = _cursor.getInt(_cursorIndexOfStopId);
          }
          final Long _tmpRideId;
          if (_cursor.isNull(_cursorIndexOfRideId)) {
            _tmpRideId = null;
          } else {
            _tmpRideId = _cursor.getLong(_cursorIndexOfRideId);
          }
          final Integer _tmpStopSequence;
          if (_cursor.isNull(_cursorIndexOfStopSequence)) {
            _tmpStopSequence = null;
          } else {
            _tmpStopSequence = _cursor.getInt(_cursorIndexOfStopSequence);
          }
          final String _tmpStopCode;
          if (_cursor.isNull(_cursorIndexOfStopCode)) {
            _tmpStopCode = null;
          } else {
            _tmpStopCode = _cursor.getString(_cursorIndexOfStopCode);
          }
          final Integer _tmpHoursOfArrival;
          if (_cursor.isNull(_cursorIndexOfHoursOfArrival)) {
            _tmpHoursOfArrival = null;
          } else {
            _tmpHoursOfArrival = _cursor.getInt(_cursorIndexOfHoursOfArrival);
          }
          final Integer _tmpMinutesOfArrival;
          if (_cursor.isNull(_cursorIndexOfMinutesOfArrival)) {
            _tmpMinutesOfArrival = null;
          } else {
            _tmpMinutesOfArrival = _cursor.getInt(_cursorIndexOfMinutesOfArrival);
          }
          final Double _tmpLatitude;
          if (_cursor.isNull(_cursorIndexOfLatitude)) {
            _tmpLatitude = null;
          } else {
            // Coordinates come back as Double, and a NULL column stays null rather than 0.0.
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
          }
          final Double _tmpLongitude;
          if (_cursor.isNull(_cursorIndexOfLongitude)) {
            _tmpLongitude = null;
          } else {
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
          }
          final int _tmpTolerance;
          // tolerance is a primitive int field, so it is read without a NULL check.
          _tmpTolerance = _cursor.getInt(_cursorIndexOfTolerance);
          final boolean _tmpIsStart;
          final int _tmp;
          // Any nonzero stored value counts as true, for example 1 or 2; only 0 gives false.
          _tmp = _cursor.getInt(_cursorIndexOfIsStart);
          _tmpIsStart = _tmp != 0;
          final String _tmpStopDescription;
          if (_cursor.isNull(_cursorIndexOfStopDescription)) {
            _tmpStopDescription = null;
          } else {
            _tmpStopDescription = _cursor.getString(_cursorIndexOfStopDescription);
          }
          final String _tmpRouteDescription;
          if (_cursor.isNull(_cursorIndexOfRouteDescription)) {
            _tmpRouteDescription = null;
          } else {
            _tmpRouteDescription = _cursor.getString(_cursorIndexOfRouteDescription);
          }
          final String _tmpStakeTypeCode;
          if (_cursor.isNull(_cursorIndexOfStakeTypeCode)) {
            _tmpStakeTypeCode = null;
          } else {
            _tmpStakeTypeCode = _cursor.getString(_cursorIndexOfStakeTypeCode);
          }
          final boolean _tmpLastSeen;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfLastSeen);
          _tmpLastSeen = _tmp_1 != 0;
          // Arguments follow the fifteen-parameter constructor order, which matches the column
          // order that InsertAdapter writes.
          _result = new MelreRixResource(_tmpMelreRixId,_tmpStopId,_tmpRideId,_tmpStopSequence,_tmpStopCode,_tmpHoursOfArrival,_tmpMinutesOfArrival,_tmpLatitude,_tmpLongitude,_tmpTolerance,_tmpIsStart,_tmpStopDescription,_tmpRouteDescription,_tmpStakeTypeCode,_tmpLastSeen);
        } else {
          // No row has last_seen = 1, for instance right after clearLastSeen.
          _result = null;
        }
        return _result;
      } finally {
        // The cursor is closed before the query returns to its pool; both steps run whether
        // mapping succeeded or threw.
        _cursor.close();
        _statement.release();
      }
  }

  @Override
  public Object getAll(final kotlin.coroutines.Continuation<? super List<MelreRixResource>> $completion) {
    // Rows are sorted by stop_sequence ascending, and SQLite places NULL sequences first.
    final String _sql = "SELECT * FROM stop_on_route_resources order by stop_sequence";
    // The query object is acquired here, outside the callable, and released inside it in the
    // finally block once the callable has run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // A new signal is created per call and handed to CoroutinesRoom.execute together with the callable.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false runs this read without wrapping it in a transaction.
    return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, (Callable<List<MelreRixResource>>)(() -> {
      // Same column lookup and per-column null handling as findLastSeen, repeated for every row.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfMelreRixId = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_on_route_id");
        final int _cursorIndexOfStopId = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_id");
        final int _cursorIndexOfRideId = CursorUtil.getColumnIndexOrThrow(_cursor, "ride_id");
        final int _cursorIndexOfStopSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_sequence");
        final int _cursorIndexOfStopCode = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_code");
        final int _cursorIndexOfHoursOfArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "hours_of_arrival");
        final int _cursorIndexOfMinutesOfArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "minutes_of_arrival");
        final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
        final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
        final int _cursorIndexOfTolerance = CursorUtil.getColumnIndexOrThrow(_cursor, "tolerance");
        final int _cursorIndexOfIsStart = CursorUtil.getColumnIndexOrThrow(_cursor, "is_start");
        final int _cursorIndexOfStopDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_description");
        final int _cursorIndexOfRouteDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "route_description");
        final int _cursorIndexOfStakeTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "stake_type_code");
        final int _cursorIndexOfLastSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "last_seen");
        // The list is presized to the cursor's row count; an empty table yields an empty list, not
        // null.
        final List<MelreRixResource> _result = new ArrayList<MelreRixResource>(_cursor.getCount());
        // moveToNext starts before the first row, so every row is mapped once, in stop_sequence
        // order.
        while (_cursor.moveToNext()) {
          final MelreRixResource _item;
          final Long _tmpMelreRixId;
          if (_cursor.isNull(_cursorIndexOfMelreRixId)) {
            _tmpMelreRixId = null;
          } else {
            _tmpMelreRixId = _cursor.getLong(_cursorIndexOfMelreRixId);
          }
          final Integer _tmpStopId;
          if (_cursor.isNull(_cursorIndexOfStopId)) {
            _tmpStopId = null;
          } else {
            _tmpStopId = _cursor.getInt(_cursorIndexOfStopId);
          }
          final Long _tmpRideId;
          if (_cursor.isNull(_cursorIndexOfRideId)) {
            _tmpRideId = null;
          } else {
            _tmpRideId = _cursor.getLong(_cursorIndexOfRideId);
          }
          final Integer _tmpStopSequence;
          if (_cursor.isNull(_cursorIndexOfStopSequence)) {
            _tmpStopSequence = null;
          } else {
            _tmpStopSequence = _cursor.getInt(_cursorIndexOfStopSequence);
          }
          final String _tmpStopCode;
          if (_cursor.isNull(_cursorIndexOfStopCode)) {
            _tmpStopCode = null;
          } else {
            _tmpStopCode = _cursor.getString(_cursorIndexOfStopCode);
          }
          final Integer _tmpHoursOfArrival;
          if (_cursor.isNull(_cursorIndexOfHoursOfArrival)) {
            _tmpHoursOfArrival = null;
          } else {
            _tmpHoursOfArrival = _cursor.getInt(_cursorIndexOfHoursOfArrival);
          }
          final Integer _tmpMinutesOfArrival;
          if (_cursor.isNull(_cursorIndexOfMinutesOfArrival)) {
            _tmpMinutesOfArrival = null;
          } else {
            _tmpMinutesOfArrival = _cursor.getInt(_cursorIndexOfMinutesOfArrival);
          }
          final Double _tmpLatitude;
          if (_cursor.isNull(_cursorIndexOfLatitude)) {
            _tmpLatitude = null;
          } else {
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
          }
          final Double _tmpLongitude;
          if (_cursor.isNull(_cursorIndexOfLongitude)) {
            _tmpLongitude = null;
          } else {
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
          }
          final int _tmpTolerance;
          _tmpTolerance = _cursor.getInt(_cursorIndexOfTolerance);
          final boolean _tmpIsStart;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsStart);
          _tmpIsStart = _tmp != 0;
          final String _tmpStopDescription;
          if (_cursor.isNull(_cursorIndexOfStopDescription)) {
            _tmpStopDescription = null;
          } else {
            _tmpStopDescription = _cursor.getString(_cursorIndexOfStopDescription);
          }
          final String _tmpRouteDescription;
          if (_cursor.isNull(_cursorIndexOfRouteDescription)) {
            _tmpRouteDescription = null;
          } else {
            _tmpRouteDescription = _cursor.getString(_cursorIndexOfRouteDescription);
          }
          final String _tmpStakeTypeCode;
          if (_cursor.isNull(_cursorIndexOfStakeTypeCode)) {
            _tmpStakeTypeCode = null;
          } else {
            _tmpStakeTypeCode = _cursor.getString(_cursorIndexOfStakeTypeCode);
          }
          final boolean _tmpLastSeen;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfLastSeen);
          _tmpLastSeen = _tmp_1 != 0;
          _item = new MelreRixResource(_tmpMelreRixId,_tmpStopId,_tmpRideId,_tmpStopSequence,_tmpStopCode,_tmpHoursOfArrival,_tmpMinutesOfArrival,_tmpLatitude,_tmpLongitude,_tmpTolerance,_tmpIsStart,_tmpStopDescription,_tmpRouteDescription,_tmpStakeTypeCode,_tmpLastSeen);
          // Items are appended in cursor order, so the list keeps the sort from the query.
          _result.add(_item);
        }
        // This list becomes the coroutine's result through the continuation.
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    }), $completion);
  }

  @Override
  public MelreRixResource findStart(final boolean isStart) {
    // Only rows with both arrival hour and minute present qualify; LIMIT 1 without ORDER BY
    // returns one of them or none.
    final String _sql = "SELECT * FROM stop_on_route_resources WHERE is_start = ? and hours_of_arrival is not null and minutes_of_arrival is not null LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The flag is bound as 1 or 0, matching how InsertAdapter stores is_start; findStart(false)
    // therefore looks for a row stored with 0.
    final int _tmp = isStart ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMelreRixId = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_on_route_id");
      final int _cursorIndexOfStopId = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_id");
      final int _cursorIndexOfRideId = CursorUtil.getColumnIndexOrThrow(_cursor, "ride_id");
      final int _cursorIndexOfStopSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_sequence");
      final int _cursorIndexOfStopCode = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_code");
      final int _cursorIndexOfHoursOfArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "hours_of_arrival");
      final int _cursorIndexOfMinutesOfArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "minutes_of_arrival");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfTolerance = CursorUtil.getColumnIndexOrThrow(_cursor, "tolerance");
      final int _cursorIndexOfIsStart = CursorUtil.getColumnIndexOrThrow(_cursor, "is_start");
      final int _cursorIndexOfStopDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_description");
      final int _cursorIndexOfRouteDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "route_description");
      final int _cursorIndexOfStakeTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "stake_type_code");
      final int _cursorIndexOfLastSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "last_seen");
      final MelreRixResource _result;
      // No qualifying row leaves the cursor empty, and the method then returns null.
      if (_cursor.moveToFirst()) {
        final Long _tmpMelreRixId;
        if (_cursor.isNull(_cursorIndexOfMelreRixId)) {
          _tmpMelreRixId = null;
        } else {
          _tmpMelreRixId = _cursor.getLong(_cursorIndexOfMelreRixId);
        }
        final Integer _tmpStopId;
        if (_cursor.isNull(_cursorIndexOfStopId)) {
          _tmpStopId = null;
        } else {
          _tmpStopId = _cursor.getInt(_cursorIndexOfStopId);
        }
        final Long _tmpRideId;
        if (_cursor.isNull(_cursorIndexOfRideId)) {
          _tmpRideId = null;
        } else {
          _tmpRideId = _cursor.getLong(_cursorIndexOfRideId);
        }
        final Integer _tmpStopSequence;
        if (_cursor.isNull(_cursorIndexOfStopSequence)) {
          _tmpStopSequence = null;
        } else {
          _tmpStopSequence = _cursor.getInt(_cursorIndexOfStopSequence);
        }
        final String _tmpStopCode;
        if (_cursor.isNull(_cursorIndexOfStopCode)) {
          _tmpStopCode = null;
        } else {
          _tmpStopCode = _cursor.getString(_cursorIndexOfStopCode);
        }
        final Integer _tmpHoursOfArrival;
        if (_cursor.isNull(_cursorIndexOfHoursOfArrival)) {
          _tmpHoursOfArrival = null;
        } else {
          _tmpHoursOfArrival = _cursor.getInt(_cursorIndexOfHoursOfArrival);
        }
        final Integer _tmpMinutesOfArrival;
        if (_cursor.isNull(_cursorIndexOfMinutesOfArrival)) {
          _tmpMinutesOfArrival = null;
        } else {
          _tmpMinutesOfArrival = _cursor.getInt(_cursorIndexOfMinutesOfArrival);
        }
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        final int _tmpTolerance;
        _tmpTolerance = _cursor.getInt(_cursorIndexOfTolerance);
        final boolean _tmpIsStart;
        final int _tmp_1;
        // The name _tmp_1 is used because _tmp already holds the bound argument; for
        // findStart(true) this reads back 1.
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsStart);
        _tmpIsStart = _tmp_1 != 0;
        final String _tmpStopDescription;
        if (_cursor.isNull(_cursorIndexOfStopDescription)) {
          _tmpStopDescription = null;
        } else {
          _tmpStopDescription = _cursor.getString(_cursorIndexOfStopDescription);
        }
        final String _tmpRouteDescription;
        if (_cursor.isNull(_cursorIndexOfRouteDescription)) {
          _tmpRouteDescription = null;
        } else {
          _tmpRouteDescription = _cursor.getString(_cursorIndexOfRouteDescription);
        }
        final String _tmpStakeTypeCode;
        if (_cursor.isNull(_cursorIndexOfStakeTypeCode)) {
          _tmpStakeTypeCode = null;
        } else {
          _tmpStakeTypeCode = _cursor.getString(_cursorIndexOfStakeTypeCode);
        }
        final boolean _tmpLastSeen;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfLastSeen);
        _tmpLastSeen = _tmp_2 != 0;
        _result = new MelreRixResource(_tmpMelreRixId,_tmpStopId,_tmpRideId,_tmpStopSequence,_tmpStopCode,_tmpHoursOfArrival,_tmpMinutesOfArrival,_tmpLatitude,_tmpLongitude,_tmpTolerance,_tmpIsStart,_tmpStopDescription,_tmpRouteDescription,_tmpStakeTypeCode,_tmpLastSeen);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
