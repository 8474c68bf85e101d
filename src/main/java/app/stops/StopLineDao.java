/*
 * Implements StopDao for two Room tables, tsd_stop and tsd_line. The constructor builds the
 * insertion adapters and shared delete statements once, and every call reuses them. Inserts block
 * the caller and each runs in its own transaction. Deletes and reads go through
 * CoroutinesRoom.execute and return the Object a Kotlin suspend function yields when called from
 * Java. Reads map cursor rows column by column into Stop2 and Line2, turning SQL NULL into Java
 * null for nullable fields. getStopsWithLines groups joined rows into a map from each stop to its
 * lines, and the last three methods only forward to other methods here.
 */
package app.stops;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class StopLineDao implements StopDao {
  /**
   * Every helper below is built on this database, and every transaction begun in this class is
   * begun and ended on it.
   */
  public final RoomDatabase database;

  /**
   * Created once per DAO, so its compiled INSERT is reused across insertStop calls.
   */
  public final StopInsertionAdapter stopInsertionAdapter;

  /**
   * Created once per DAO, so its compiled INSERT is reused across insertLine calls.
   */
  public final LineInsertionAdapter lineInsertionAdapter;

  /**
   * Reused by every deleteAllStops call; each use must acquire the statement and release it
   * afterwards.
   */
  public final StopDeleteAllQuery stopDeleteAllQuery;

  /**
   * Reused by every deleteAllLines call; each use must acquire the statement and release it
   * afterwards.
   */
  public final LineDeleteAllQuery lineDeleteAllQuery;

  /**
   * The helpers only keep the database reference here; Room compiles their SQL from createQuery
   * when a statement is first needed.
   */
  public StopLineDao(final RoomDatabase database) {
    this.database = database;
    this.stopInsertionAdapter = new StopInsertionAdapter(database);
    this.lineInsertionAdapter = new LineInsertionAdapter(database);
    this.stopDeleteAllQuery = new StopDeleteAllQuery(database);
    this.lineDeleteAllQuery = new LineDeleteAllQuery(database);
  }

  @Override
  public long insertStop(final Stop2 vararg) {
    // Throws if this thread is already inside a coroutine-based transaction, where this blocking
    // insert is not allowed.
    database.assertNotSuspendingTransaction();
    // Each call gets its own transaction. If the insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the write back before the exception propagates.
    database.beginTransaction();
    try {
      // Returns the rowid SQLite reports for the written row. For a stop saved with stopLocalId 0,
      // the database chose the id, and this value is the only way the caller learns it.
      final long _result = stopInsertionAdapter.insertAndReturnId(vararg);
      // Must run before endTransaction. Without it, the insert is rolled back even though no error
      // occurred.
      database.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both success and failure, so no transaction is left open on the database.
      database.endTransaction();
    }
  }

  @Override
  public void insertLine(final Line2 vararg) {
    // Same guard as in insertStop: this blocking call must not run inside a coroutine-based
    // transaction.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // insert discards the rowid, so a caller of insertLine cannot learn the id the database
      // chose for a line saved with lineLocalId 0.
      lineInsertionAdapter.insert(vararg);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Object deleteAllStops(final Continuation<? super Unit> $completion) {
    // With inTransaction set to true, Room runs the Callable on its transaction executor. The
    // returned Object is either the finished result or the coroutine suspension marker, and the
    // caller resumes through $completion.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is taken before the transaction begins. The finally block returns
        // it after endTransaction, so it is handed back even when the delete throws.
        final SupportSQLiteStatement _stmt = stopDeleteAllQuery.acquire();
        database.beginTransaction();
        try {
          // Removes every row of tsd_stop. The count of deleted rows is ignored.
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          // Unit.INSTANCE is the completion value of a suspend function that returns Unit.
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          // Release comes last, so no other caller can reuse the statement while this transaction
          // is still closing.
          stopDeleteAllQuery.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAllLines(final Continuation<? super Unit> $completion) {
    // Same pattern as deleteAllStops, applied to tsd_line with its own shared statement.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = lineDeleteAllQuery.acquire();
        database.beginTransaction();
        try {
          // Removes every row of tsd_line. Rows in tsd_stop are not touched by this call.
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          // Handed back on every path, so later deleteAllLines calls can acquire it again.
          lineDeleteAllQuery.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getStopByStopId(final int siri_stop, final Continuation<? super Stop2> $completion) {
    final String _sql = "SELECT * FROM tsd_stop WHERE stop_id =?";
    // Takes a query object from Room's pool with room for one argument. It must be released, which
    // the finally block does after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound before execute, so the argument is already set when the Callable runs on Room's
    // executor. The int widens to long for bindLong.
    _statement.bindLong(_argIndex, siri_stop);
    // A fresh signal is created for each call and handed to CoroutinesRoom.execute along with the
    // Callable.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false means a plain read that is not wrapped in a transaction.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Stop2>() {
      @Override
      public Stop2 call() throws Exception {
        // maybeCopy is false, so the rows are read straight from the live cursor.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Each column index is resolved once, by name, before any row is read. If any of these
          // names is missing from tsd_stop, the lookup throws and the query fails.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStopId = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_id");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
          final int _cursorIndexOfLastModification = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modification");
          final int _cursorIndexOfStopCode = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_code");
          final int _cursorIndexOfStopType = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_type");
          final int _cursorIndexOfStopName = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_name");
          final int _cursorIndexOfStopDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_description");
          final int _cursorIndexOfMainStopId = CursorUtil.getColumnIndexOrThrow(_cursor, "main_stop_id");
          final int _cursorIndexOfParentStation = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_station");
          final int _cursorIndexOfTolerance = CursorUtil.getColumnIndexOrThrow(_cursor, "tolerance");
          final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "area_id");
          final int _cursorIndexOfAreaCode = CursorUtil.getColumnIndexOrThrow(_cursor, "area_code");
          final int _cursorIndexOfAreaDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "area_description");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
          final int _cursorIndexOfOrgCode = CursorUtil.getColumnIndexOrThrow(_cursor, "org_code");
          final int _cursorIndexOfOrgDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "org_description");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfStopTypeDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_type_description");
          final int _cursorIndexOfStakeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "stake_number");
          final int _cursorIndexOfStakeTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "stake_type_code");
          final Stop2 _result;
          // Only the first row is used. If several rows share a stop_id, the query has no ORDER
          // BY, so SQLite decides which comes first. When no row matches, the result is null.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            // id and stop_id are read with getInt and no NULL check, because they fill primitive
            // int parameters of Stop2.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpStopId;
            _tmpStopId = _cursor.getInt(_cursorIndexOfStopId);
            final Boolean _tmpEnabled;
            // enabled comes back as an integer. NULL stays null, 0 becomes false, and any other
            // value, such as 1 or 2, becomes true.
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfEnabled)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfEnabled);
            }
            if (_tmp == null) {
              _tmpEnabled = null;
            } else {
              _tmpEnabled = _tmp != 0;
            }
            final String _tmpLastModification;
            if (_cursor.isNull(_cursorIndexOfLastModification)) {
              _tmpLastModification = null;
            } else {
              _tmpLastModification = _cursor.getString(_cursorIndexOfLastModification);
            }
            final String _tmpStopCode;
            if (_cursor.isNull(_cursorIndexOfStopCode)) {
              _tmpStopCode = null;
            } else {
              _tmpStopCode = _cursor.getString(_cursorIndexOfStopCode);
            }
            final String _tmpStopType;
            if (_cursor.isNull(_cursorIndexOfStopType)) {
              _tmpStopType = null;
            } else {
              _tmpStopType = _cursor.getString(_cursorIndexOfStopType);
            }
            final String _tmpStopName;
            if (_cursor.isNull(_cursorIndexOfStopName)) {
              _tmpStopName = null;
            } else {
              _tmpStopName = _cursor.getString(_cursorIndexOfStopName);
            }
            final String _tmpStopDescription;
            if (_cursor.isNull(_cursorIndexOfStopDescription)) {
              _tmpStopDescription = null;
            } else {
              _tmpStopDescription = _cursor.getString(_cursorIndexOfStopDescription);
            }
            final int _tmpMainStopId;
            // mainStopId is a primitive int, so it is read without the NULL check the nullable
            // fields get.
            _tmpMainStopId = _cursor.getInt(_cursorIndexOfMainStopId);
            final Integer _tmpParentStation;
            // Nullable integer columns are checked with isNull first, so NULL reaches Stop2 as a
            // null Integer instead of a number.
            if (_cursor.isNull(_cursorIndexOfParentStation)) {
              _tmpParentStation = null;
            } else {
              _tmpParentStation = _cursor.getInt(_cursorIndexOfParentStation);
            }
            final Integer _tmpTolerance;
            if (_cursor.isNull(_cursorIndexOfTolerance)) {
              _tmpTolerance = null;
            } else {
              _tmpTolerance = _cursor.getInt(_cursorIndexOfTolerance);
            }
            final Integer _tmpAreaId;
            if (_cursor.isNull(_cursorIndexOfAreaId)) {
              _tmpAreaId = null;
            } else {
              _tmpAreaId = _cursor.getInt(_cursorIndexOfAreaId);
            }
            final String _tmpAreaCode;
            if (_cursor.isNull(_cursorIndexOfAreaCode)) {
              _tmpAreaCode = null;
            } else {
              _tmpAreaCode = _cursor.getString(_cursorIndexOfAreaCode);
            }
            final String _tmpAreaDescription;
            if (_cursor.isNull(_cursorIndexOfAreaDescription)) {
              _tmpAreaDescription = null;
            } else {
              _tmpAreaDescription = _cursor.getString(_cursorIndexOfAreaDescription);
            }
            final Integer _tmpOrganizationId;
            if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
              _tmpOrganizationId = null;
            } else {
              _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
            }
            final String _tmpOrgCode;
            if (_cursor.isNull(_cursorIndexOfOrgCode)) {
              _tmpOrgCode = null;
            } else {
              _tmpOrgCode = _cursor.getString(_cursorIndexOfOrgCode);
            }
            final String _tmpOrgDescription;
            if (_cursor.isNull(_cursorIndexOfOrgDescription)) {
              _tmpOrgDescription = null;
            } else {
              _tmpOrgDescription = _cursor.getString(_cursorIndexOfOrgDescription);
            }
            final Double _tmpLatitude;
            // Coordinates are read as doubles and stay null when the column is unset.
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
            final String _tmpStopTypeDescription;
            if (_cursor.isNull(_cursorIndexOfStopTypeDescription)) {
              _tmpStopTypeDescription = null;
            } else {
              _tmpStopTypeDescription = _cursor.getString(_cursorIndexOfStopTypeDescription);
            }
            final String _tmpStakeNumber;
            if (_cursor.isNull(_cursorIndexOfStakeNumber)) {
              _tmpStakeNumber = null;
            } else {
              _tmpStakeNumber = _cursor.getString(_cursorIndexOfStakeNumber);
            }
            final String _tmpStakeTypeCode;
            if (_cursor.isNull(_cursorIndexOfStakeTypeCode)) {
              _tmpStakeTypeCode = null;
            } else {
              _tmpStakeTypeCode = _cursor.getString(_cursorIndexOfStakeTypeCode);
            }
            // The argument order must match Stop2's constructor. Adding a column means updating
            // this call, the column lookups above and StopInsertionAdapter.
            _result = new Stop2(_tmpId,_tmpStopId,_tmpEnabled,_tmpLastModification,_tmpStopCode,_tmpStopType,_tmpStopName,_tmpStopDescription,_tmpMainStopId,_tmpParentStation,_tmpTolerance,_tmpAreaId,_tmpAreaCode,_tmpAreaDescription,_tmpOrganizationId,_tmpOrgCode,_tmpOrgDescription,_tmpLatitude,_tmpLongitude,_tmpStopTypeDescription,_tmpStakeNumber,_tmpStakeTypeCode);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released on every path, including when a
          // column lookup throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getStopsWithLines(final Continuation<? super Map<Stop2, ? extends List<Line2>>> $completion) {
    // This is an inner join, so a stop with no row in tsd_line produces no rows and never appears
    // in the result. A stop with n lines produces n rows.
    final String _sql = "select s.*, l.* from tsd_stop as s join tsd_line as l on s.id = l.parent_stop_local_id";
    // The query has no arguments, so the pooled query object needs no binding slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // A fresh signal is created for each call and handed to CoroutinesRoom.execute along with the
    // Callable.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Map<Stop2, List<Line2>>>() {
      @Override
      public Map<Stop2, List<Line2>> call() throws Exception {
        // The joined rows are read straight from the live cursor, without a copy.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // s.* comes first: the stop's own id is the first "id" column, the line's the last.
          final int _cursorIndexOfId = java.util.Arrays.asList(_cursor.getColumnNames()).indexOf("id");
          // Apart from id, none of the stop column names also occurs among the line columns, so
          // these lookups by name cannot hit a tsd_line column.
          final int _cursorIndexOfStopId = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_id");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
          final int _cursorIndexOfLastModification = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modification");
          final int _cursorIndexOfStopCode = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_code");
          final int _cursorIndexOfStopType = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_type");
          final int _cursorIndexOfStopName = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_name");
          final int _cursorIndexOfStopDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_description");
          final int _cursorIndexOfMainStopId = CursorUtil.getColumnIndexOrThrow(_cursor, "main_stop_id");
          final int _cursorIndexOfParentStation = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_station");
          final int _cursorIndexOfTolerance = CursorUtil.getColumnIndexOrThrow(_cursor, "tolerance");
          final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "area_id");
          final int _cursorIndexOfAreaCode = CursorUtil.getColumnIndexOrThrow(_cursor, "area_code");
          final int _cursorIndexOfAreaDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "area_description");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
          final int _cursorIndexOfOrgCode = CursorUtil.getColumnIndexOrThrow(_cursor, "org_code");
          final int _cursorIndexOfOrgDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "org_description");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfStopTypeDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_type_description");
          final int _cursorIndexOfStakeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "stake_number");
          final int _cursorIndexOfStakeTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "stake_type_code");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfId_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Each line column name appears only in tsd_line, so these lookups by name are
          // unambiguous.
          final int _cursorIndexOfParentStopLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_stop_local_id");
          final int _cursorIndexOfParentStopId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_stop_id");
          final int _cursorIndexOfLineCode = CursorUtil.getColumnIndexOrThrow(_cursor, "line_code");
          final int _cursorIndexOfLineDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "line_description");
          final int _cursorIndexOfLineType = CursorUtil.getColumnIndexOrThrow(_cursor, "line_type");
          final int _cursorIndexOfLongName = CursorUtil.getColumnIndexOrThrow(_cursor, "long_name");
          final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "line_id");
          // LinkedHashMap keeps the stops in the order their first row comes off the cursor.
          final Map<Stop2, List<Line2>> _result = new LinkedHashMap<>();
          // Each joined row yields one stop key and at most one line for that key.
          while (_cursor.moveToNext()) {
            final Stop2 _key;
            final int _tmpId;
            // The stop's own id is read from the index found by indexOf above, not from the
            // getColumnIndexOrThrow lookups.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpStopId;
            _tmpStopId = _cursor.getInt(_cursorIndexOfStopId);
            final Boolean _tmpEnabled;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfEnabled)) {
              _tmp = null;
            } else {
              // enabled is decoded as in getStopByStopId: NULL gives null, 0 gives false and any
              // other value gives true.
              _tmp = _cursor.getInt(_cursorIndexOfEnabled);
            }
            if (_tmp == null) {
              _tmpEnabled = null;
            } else {
              _tmpEnabled = _tmp != 0;
            }
            final String _tmpLastModification;
            if (_cursor.isNull(_cursorIndexOfLastModification)) {
              _tmpLastModification = null;
            } else {
              _tmpLastModification = _cursor.getString(_cursorIndexOfLastModification);
            }
            final String _tmpStopCode;
            if (_cursor.isNull(_cursorIndexOfStopCode)) {
              _tmpStopCode = null;
            } else {
              _tmpStopCode = _cursor.getString(_cursorIndexOfStopCode);
            }
            final String _tmpStopType;
            if (_cursor.isNull(_cursorIndexOfStopType)) {
              _tmpStopType = null;
            } else {
              _tmpStopType = _cursor.getString(_cursorIndexOfStopType);
            }
            final String _tmpStopName;
            if (_cursor.isNull(_cursorIndexOfStopName)) {
              _tmpStopName = null;
            } else {
              _tmpStopName = _cursor.getString(_cursorIndexOfStopName);
            }
            final String _tmpStopDescription;
            if (_cursor.isNull(_cursorIndexOfStopDescription)) {
              _tmpStopDescription = null;
            } else {
              _tmpStopDescription = _cursor.getString(_cursorIndexOfStopDescription);
            }
            final int _tmpMainStopId;
            _tmpMainStopId = _cursor.getInt(_cursorIndexOfMainStopId);
            final Integer _tmpParentStation;
            if (_cursor.isNull(_cursorIndexOfParentStation)) {
              _tmpParentStation = null;
            } else {
              _tmpParentStation = _cursor.getInt(_cursorIndexOfParentStation);
            }
            final Integer _tmpTolerance;
            if (_cursor.isNull(_cursorIndexOfTolerance)) {
              _tmpTolerance = null;
            } else {
              _tmpTolerance = _cursor.getInt(_cursorIndexOfTolerance);
            }
            final Integer _tmpAreaId;
            if (_cursor.isNull(_cursorIndexOfAreaId)) {
              _tmpAreaId = null;
            } else {
              _tmpAreaId = _cursor.getInt(_cursorIndexOfAreaId);
            }
            final String _tmpAreaCode;
            if (_cursor.isNull(_cursorIndexOfAreaCode)) {
              _tmpAreaCode = null;
            } else {
              _tmpAreaCode = _cursor.getString(_cursorIndexOfAreaCode);
            }
            final String _tmpAreaDescription;
            if (_cursor.isNull(_cursorIndexOfAreaDescription)) {
              _tmpAreaDescription = null;
            } else {
              _tmpAreaDescription = _cursor.getString(_cursorIndexOfAreaDescription);
            }
            final Integer _tmpOrganizationId;
            if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
              _tmpOrganizationId = null;
            } else {
              _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
            }
            final String _tmpOrgCode;
            if (_cursor.isNull(_cursorIndexOfOrgCode)) {
              _tmpOrgCode = null;
            } else {
              _tmpOrgCode = _cursor.getString(_cursorIndexOfOrgCode);
            }
            final String _tmpOrgDescription;
            if (_cursor.isNull(_cursorIndexOfOrgDescription)) {
              _tmpOrgDescription = null;
            } else {
              _tmpOrgDescription = _cursor.getString(_cursorIndexOfOrgDescription);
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
            final String _tmpStopTypeDescription;
            if (_cursor.isNull(_cursorIndexOfStopTypeDescription)) {
              _tmpStopTypeDescription = null;
            } else {
              _tmpStopTypeDescription = _cursor.getString(_cursorIndexOfStopTypeDescription);
            }
            final String _tmpStakeNumber;
            if (_cursor.isNull(_cursorIndexOfStakeNumber)) {
              _tmpStakeNumber = null;
            } else {
              _tmpStakeNumber = _cursor.getString(_cursorIndexOfStakeNumber);
            }
            final String _tmpStakeTypeCode;
            if (_cursor.isNull(_cursorIndexOfStakeTypeCode)) {
              _tmpStakeTypeCode = null;
            } else {
              _tmpStakeTypeCode = _cursor.getString(_cursorIndexOfStakeTypeCode);
            }
            // The value is read but not used
            _cursor.getInt(_cursorIndexOfId_1);
            // A new Stop2 is built for every row, even when that stop was already seen on an
            // earlier row.
            _key = new Stop2(_tmpId,_tmpStopId,_tmpEnabled,_tmpLastModification,_tmpStopCode,_tmpStopType,_tmpStopName,_tmpStopDescription,_tmpMainStopId,_tmpParentStation,_tmpTolerance,_tmpAreaId,_tmpAreaCode,_tmpAreaDescription,_tmpOrganizationId,_tmpOrgCode,_tmpOrgDescription,_tmpLatitude,_tmpLongitude,_tmpStopTypeDescription,_tmpStakeNumber,_tmpStakeTypeCode);
            // A row joins an existing list only if its new Stop2 equals a key already in the map,
            // which depends on Stop2's equals and hashCode. For example, a stop with lines A and B
            // gives two rows. If the second row's key equals the first, the list becomes [A, B].
            List<Line2> _tmpValue = _result.get(_key);
            if (_tmpValue == null) {
              _tmpValue = new ArrayList<Line2>();
              // The list goes into the map before any line is checked. If the check below skips
              // the line, the key keeps an empty list.
              _result.put(_key, _tmpValue);
            }
            final Line2 _item;
            // A line is added only when at least one of its columns is set
            if (! (_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfId_3) && _cursor.isNull(_cursorIndexOfParentStopLocalId) && _cursor.isNull(_cursorIndexOfParentStopId) && _cursor.isNull(_cursorIndexOfLineCode) && _cursor.isNull(_cursorIndexOfLineDescription) && _cursor.isNull(_cursorIndexOfLineType) && _cursor.isNull(_cursorIndexOfLongName) && _cursor.isNull(_cursorIndexOfLineId))) {
              final int _tmpLineLocalId;
              _tmpLineLocalId = _cursor.getInt(_cursorIndexOfId_2);
              _cursor.getInt(_cursorIndexOfId_3);
              final long _tmpParentStopLocalId;
              // parent_stop_local_id is read with getLong, to match the long parameter Line2's
              // constructor takes.
              _tmpParentStopLocalId = _cursor.getLong(_cursorIndexOfParentStopLocalId);
              final int _tmpParentStopId;
              // parent_stop_id is read with getInt and no NULL check, because it fills a primitive
              // int.
              _tmpParentStopId = _cursor.getInt(_cursorIndexOfParentStopId);
              final String _tmpLineCode;
              if (_cursor.isNull(_cursorIndexOfLineCode)) {
                _tmpLineCode = null;
              } else {
                _tmpLineCode = _cursor.getString(_cursorIndexOfLineCode);
              }
              final String _tmpLineDescription;
              if (_cursor.isNull(_cursorIndexOfLineDescription)) {
                _tmpLineDescription = null;
              } else {
                _tmpLineDescription = _cursor.getString(_cursorIndexOfLineDescription);
              }
              final String _tmpLineType;
              if (_cursor.isNull(_cursorIndexOfLineType)) {
                _tmpLineType = null;
              } else {
                _tmpLineType = _cursor.getString(_cursorIndexOfLineType);
              }
              final String _tmpLongName;
              if (_cursor.isNull(_cursorIndexOfLongName)) {
                _tmpLongName = null;
              } else {
                _tmpLongName = _cursor.getString(_cursorIndexOfLongName);
              }
              final Integer _tmpLineId;
              // line_id is nullable, so NULL becomes a null Integer instead of 0.
              if (_cursor.isNull(_cursorIndexOfLineId)) {
                _tmpLineId = null;
              } else {
                _tmpLineId = _cursor.getInt(_cursorIndexOfLineId);
              }
              // The argument order must match Line2's constructor. LineInsertionAdapter binds the
              // same fields, so changes to the columns touch both places.
              _item = new Line2(_tmpLineLocalId,_tmpParentStopLocalId,_tmpParentStopId,_tmpLineCode,_tmpLineDescription,_tmpLineType,_tmpLongName,_tmpLineId);
              // Lines are appended in cursor order. With no ORDER BY, SQLite decides that order.
              _tmpValue.add(_item);
            }
          }
          // When no stop has any line, the map is empty rather than null.
          return _result;
        } finally {
          // The cursor is closed and the pooled query released even if reading a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Empties tsd_stop before a fresh page of stops is written.
   */
  @Override
  public Object getUpdateResult(final Continuation<? super Unit> $completion) {
    // The continuation is passed straight through. This returns exactly what deleteAllStops
    // returns and completes when its transaction ends.
    return deleteAllStops($completion);
  }

  /**
   * Empties tsd_line, so lines of the removed stops go too.
   */
  @Override
  public Object refreshStops(final Continuation<? super Unit> $completion) {
    // The continuation is passed straight through. This completes when the tsd_line delete
    // transaction ends, and tsd_stop is not touched.
    return deleteAllLines($completion);
  }

  /**
   * Looks the stop up by its stop_id column (see getStopByStopId).
   */
  @Override
  public Object getStopByLocalId(final int localId, final Continuation<? super Stop2> $completion) {
    // localId is bound as the stop_id argument, so no matching stop_id means the call completes
    // with null.
    return getStopByStopId(localId, $completion);
  }
}
