/*
 * Implements ValidationEventSource over the Room table cico, pairing coroutine-driven writes with
 * blocking reads. The constructor builds the statement helpers once from the shared RoomDatabase.
 * insert, fetch and loadDetails hand a Callable to CoroutinesRoom.execute, so the write runs in a
 * transaction and its result reaches the caller's Continuation; update does the same row rewrite
 * as fetch, but on the calling thread. getEventAt and getStopIdAt bind the account id into a
 * pooled RoomSQLiteQuery, read at most one row from the cursor and return null when nothing
 * matches. Every write opens a transaction, marks it successful only after the statement returns,
 * and ends it in finally, so a thrown error rolls the write back.
 */
package app.validation;

import android.database.Cursor;

import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;


import java.util.concurrent.Callable;



public final class CicoDaoImpl implements ValidationEventSource {
  /**
   * Shared with CicoInsertCallable, which begins and ends its own transaction on this database
   * directly.
   */
  public final RoomDatabase __db;

  /**
   * Binds a ValidationEvent to an INSERT OR REPLACE statement; this class reaches it only through
   * CicoInsertCallable.
   */
  public final CicoInsertAdapter __insertAdapterOfValidationEvent;

  /**
   * Rewrites the row whose id equals the event's cicoId; both fetch and update call its handle
   * method.
   */
  public final CicoUpdateAdapter __updateAdapterOfValidationEvent;

  /**
   * One reusable DELETE FROM cico statement that loadDetails acquires and must release after each
   * use.
   */
  public final CicoDeleteAllQuery __preparedStmtOfDeleteAll;

  public CicoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfValidationEvent = new CicoInsertAdapter(__db);
    new CicoDeleteAdapter(__db);
    this.__updateAdapterOfValidationEvent = new CicoUpdateAdapter(__db);
    new CicoDeleteByAccountQuery(__db);
    this.__preparedStmtOfDeleteAll = new CicoDeleteAllQuery(__db);
  }

  @Override
  public Object insert(final ValidationEvent o, final Continuation continuation) {
    final ValidationEvent event = (ValidationEvent) o;
    // The true flag tells Room the callable needs a transaction, so Room runs it on its
    // transaction dispatcher, or calls it directly if the database is already in a transaction;
    // the returned Object is either Unit or the coroutine suspension marker, with the real result
    // delivered through the continuation.
    return CoroutinesRoom.execute(__db, true, new CicoInsertCallable(this, event), continuation);
  }

  /**
   * Runs the same full-row UPDATE as update, but through Room's coroutine path instead of on the
   * caller's thread; the row is chosen by the event's cicoId, so an event whose cicoId matches no
   * row changes nothing and still completes with Unit.
   */
  @Override
  public Object fetch(final ValidationEvent event, final Continuation continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The affected-row count returned by handle is discarded, so an update that touched zero
          // rows is not reported to the caller.
          __updateAdapterOfValidationEvent.handle(event);
          // Reached only if handle did not throw; without it, endTransaction would roll the update
          // back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Deletes every row of cico, whatever account it belongs to, in one transaction on Room's
   * transaction dispatcher, then resumes the continuation with Unit.
   */
  @Override
  public Object loadDetails(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction begins and released in finally after endTransaction, so
        // the shared statement goes back for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Returns the account's row with the highest id, or null if the account has no rows, blocking
   * the calling thread. For example, with rows id 3 and id 7 for account 42, order by id desc puts
   * 7 first and limit 1 drops 3, so the event with id 7 is built.
   */
  @Override
  public ValidationEvent getEventAt(final int clientAccountId) {
    // One bind slot is reserved for the single placeholder; the query object comes from Room's
    // pool and is returned by release in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM cico WHERE clientAccountId =? order by id desc limit 1", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, clientAccountId);
    // Room's check that this blocking query is not being made from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read; a column absent from
      // the result throws instead of yielding a bad index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfValidationSetType = CursorUtil.getColumnIndexOrThrow(_cursor, "validationSetType");
      final int _cursorIndexOfTransportMeanCode = CursorUtil.getColumnIndexOrThrow(_cursor, "transportMeanCode");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfDeviceSeries = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSeries");
      final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
      final int _cursorIndexOfStopDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "stopDescription");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfStopType = CursorUtil.getColumnIndexOrThrow(_cursor, "stopType");
      final int _cursorIndexOfValidationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "validationStatus");
      final int _cursorIndexOfStopId = CursorUtil.getColumnIndexOrThrow(_cursor, "stopId");
      final int _cursorIndexOfOperatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorName");
      final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "lineId");
      final int _cursorIndexOfLineName = CursorUtil.getColumnIndexOrThrow(_cursor, "lineName");
      final int _cursorIndexOfLineType = CursorUtil.getColumnIndexOrThrow(_cursor, "lineType");
      final int _cursorIndexOfEventDate = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDate");
      final int _cursorIndexOfValidationType = CursorUtil.getColumnIndexOrThrow(_cursor, "validationType");
      final int _cursorIndexOfValCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "valCompanyId");
      final int _cursorIndexOfIsMainValidation = CursorUtil.getColumnIndexOrThrow(_cursor, "isMainValidation");
      final int _cursorIndexOfLineCode = CursorUtil.getColumnIndexOrThrow(_cursor, "lineCode");
      final int _cursorIndexOfClientIdType = CursorUtil.getColumnIndexOrThrow(_cursor, "clientIdType");
      final int _cursorIndexOfClientAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientAccountId");
      final int _cursorIndexOfClientIdId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientIdId");
      final int _cursorIndexOfOperationCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "operationCounter");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfSequenceType = CursorUtil.getColumnIndexOrThrow(_cursor, "sequenceType");
      final int _cursorIndexOfTripStartDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "tripStartDateTime");
      final int _cursorIndexOfTripEndDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "tripEndDateTime");
      final int _cursorIndexOfTProfileCode = CursorUtil.getColumnIndexOrThrow(_cursor, "tProfileCode");
      final int _cursorIndexOfStopCode = CursorUtil.getColumnIndexOrThrow(_cursor, "stopCode");
      final ValidationEvent _result;
      // moveToFirst is false when no row matched, which leads to the null result in the else
      // branch.
      if(_cursor.moveToFirst()) {
        final Integer _tmpId;
        // Nullable columns are checked with isNull first, so a SQL NULL becomes a Java null rather
        // than a default number or string.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpValidationSetType;
        if (_cursor.isNull(_cursorIndexOfValidationSetType)) {
          _tmpValidationSetType = null;
        } else {
          _tmpValidationSetType = _cursor.getString(_cursorIndexOfValidationSetType);
        }
        final String _tmpTransportMeanCode;
        if (_cursor.isNull(_cursorIndexOfTransportMeanCode)) {
          _tmpTransportMeanCode = null;
        } else {
          _tmpTransportMeanCode = _cursor.getString(_cursorIndexOfTransportMeanCode);
        }
        final String _tmpDeviceType;
        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
          _tmpDeviceType = null;
        } else {
          _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
        }
        final String _tmpDeviceSeries;
        if (_cursor.isNull(_cursorIndexOfDeviceSeries)) {
          _tmpDeviceSeries = null;
        } else {
          _tmpDeviceSeries = _cursor.getString(_cursorIndexOfDeviceSeries);
        }
        final String _tmpMediaType;
        if (_cursor.isNull(_cursorIndexOfMediaType)) {
          _tmpMediaType = null;
        } else {
          _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
        }
        final String _tmpStopDescription;
        if (_cursor.isNull(_cursorIndexOfStopDescription)) {
          _tmpStopDescription = null;
        } else {
          _tmpStopDescription = _cursor.getString(_cursorIndexOfStopDescription);
        }
        // Longitude, latitude and the other primitive-typed locals are read without an isNull
        // check, since a primitive has no null to hold.
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final Integer _tmpStopType;
        if (_cursor.isNull(_cursorIndexOfStopType)) {
          _tmpStopType = null;
        } else {
          _tmpStopType = _cursor.getInt(_cursorIndexOfStopType);
        }
        final String _tmpValidationStatus;
        if (_cursor.isNull(_cursorIndexOfValidationStatus)) {
          _tmpValidationStatus = null;
        } else {
          _tmpValidationStatus = _cursor.getString(_cursorIndexOfValidationStatus);
        }
        final Integer _tmpStopId;
        if (_cursor.isNull(_cursorIndexOfStopId)) {
          _tmpStopId = null;
        } else {
          _tmpStopId = _cursor.getInt(_cursorIndexOfStopId);
        }
        final String _tmpOperatorName;
        if (_cursor.isNull(_cursorIndexOfOperatorName)) {
          _tmpOperatorName = null;
        } else {
          _tmpOperatorName = _cursor.getString(_cursorIndexOfOperatorName);
        }
        final Integer _tmpLineId;
        if (_cursor.isNull(_cursorIndexOfLineId)) {
          _tmpLineId = null;
        } else {
          _tmpLineId = _cursor.getInt(_cursorIndexOfLineId);
        }
        final String _tmpLineName;
        if (_cursor.isNull(_cursorIndexOfLineName)) {
          _tmpLineName = null;
        } else {
          _tmpLineName = _cursor.getString(_cursorIndexOfLineName);
        }
        final Integer _tmpLineType;
        if (_cursor.isNull(_cursorIndexOfLineType)) {
          _tmpLineType = null;
        } else {
          _tmpLineType = _cursor.getInt(_cursorIndexOfLineType);
        }
        final String _tmpEventDate;
        if (_cursor.isNull(_cursorIndexOfEventDate)) {
          _tmpEventDate = null;
        } else {
          _tmpEventDate = _cursor.getString(_cursorIndexOfEventDate);
        }
        final String _tmpValidationType;
        if (_cursor.isNull(_cursorIndexOfValidationType)) {
          _tmpValidationType = null;
        } else {
          _tmpValidationType = _cursor.getString(_cursorIndexOfValidationType);
        }
        final int _tmpValCompanyId;
        _tmpValCompanyId = _cursor.getInt(_cursorIndexOfValCompanyId);
        final boolean _tmpIsMainValidation;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsMainValidation);
        // Booleans are stored as integers: 1 reads back as true and 0 as false, and any other
        // non-zero value also reads as true.
        _tmpIsMainValidation = _tmp != 0;
        final String _tmpLineCode;
        if (_cursor.isNull(_cursorIndexOfLineCode)) {
          _tmpLineCode = null;
        } else {
          _tmpLineCode = _cursor.getString(_cursorIndexOfLineCode);
        }
        final String _tmpClientIdType;
        if (_cursor.isNull(_cursorIndexOfClientIdType)) {
          _tmpClientIdType = null;
        } else {
          _tmpClientIdType = _cursor.getString(_cursorIndexOfClientIdType);
        }
        final int _tmpClientAccountId;
        _tmpClientAccountId = _cursor.getInt(_cursorIndexOfClientAccountId);
        final int _tmpClientIdId;
        _tmpClientIdId = _cursor.getInt(_cursorIndexOfClientIdId);
        final int _tmpOperationCounter;
        _tmpOperationCounter = _cursor.getInt(_cursorIndexOfOperationCounter);
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        final String _tmpSequenceType;
        if (_cursor.isNull(_cursorIndexOfSequenceType)) {
          _tmpSequenceType = null;
        } else {
          _tmpSequenceType = _cursor.getString(_cursorIndexOfSequenceType);
        }
        final String _tmpTripStartDateTime;
        if (_cursor.isNull(_cursorIndexOfTripStartDateTime)) {
          _tmpTripStartDateTime = null;
        } else {
          _tmpTripStartDateTime = _cursor.getString(_cursorIndexOfTripStartDateTime);
        }
        final String _tmpTripEndDateTime;
        if (_cursor.isNull(_cursorIndexOfTripEndDateTime)) {
          _tmpTripEndDateTime = null;
        } else {
          _tmpTripEndDateTime = _cursor.getString(_cursorIndexOfTripEndDateTime);
        }
        final String _tmpTProfileCode;
        if (_cursor.isNull(_cursorIndexOfTProfileCode)) {
          _tmpTProfileCode = null;
        } else {
          _tmpTProfileCode = _cursor.getString(_cursorIndexOfTProfileCode);
        }
        final String _tmpStopCode;
        if (_cursor.isNull(_cursorIndexOfStopCode)) {
          _tmpStopCode = null;
        } else {
          _tmpStopCode = _cursor.getString(_cursorIndexOfStopCode);
        }
        // Arguments are passed by position, in the same order the columns were read above.
        _result = new ValidationEvent(_tmpId,_tmpValidationSetType,_tmpTransportMeanCode,_tmpDeviceType,_tmpDeviceSeries,_tmpMediaType,_tmpStopDescription,_tmpLongitude,_tmpLatitude,_tmpStopType,_tmpValidationStatus,_tmpStopId,_tmpOperatorName,_tmpLineId,_tmpLineName,_tmpLineType,_tmpEventDate,_tmpValidationType,_tmpValCompanyId,_tmpIsMainValidation,_tmpLineCode,_tmpClientIdType,_tmpClientAccountId,_tmpClientIdId,_tmpOperationCounter,_tmpLocation,_tmpSequenceType,_tmpTripStartDateTime,_tmpTripEndDateTime,_tmpTProfileCode,_tmpStopCode);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released back to the pool, on both the return
      // path and the exception path.
      _cursor.close();
      _statement.release();
    }
  }

  // Reads the operationCounter column of the account's first row.
  @Override
  public Integer getStopIdAt(final int clientAccountId) {
    // There is no order by, so when an account has several rows, SQLite decides which one comes
    // first.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT operationCounter FROM cico WHERE clientAccountId =?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, clientAccountId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // No matching row and a NULL operationCounter both give null, so callers cannot tell these
      // two cases apart.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          // Index 0 is used because operationCounter is the only selected column.
          _result = _cursor.getInt(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * BaseDao update: writes the event over the row whose id equals its cicoId, on the caller's
   * thread, in one transaction.
   */
  @Override
  public final void update(final ValidationEvent event) {
    // Checked before the transaction begins, so a call from inside a suspending transaction fails
    // without touching the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfValidationEvent.handle(event);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
