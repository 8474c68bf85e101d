/*
 * Turns a ValidationEvent into one INSERT OR REPLACE row of cico for Room's
 * EntityInsertionAdapter, which prepares the SQL from createQuery and calls bind for each item
 * before running it. bind copies the event's 31 fields into the 31 placeholders in the same order
 * as the column list. It sends NULL for null references, 1 or 0 for the boolean and numbers or
 * strings for the rest. Under OR REPLACE, an insert that clashes with an existing row on a unique
 * or primary key removes that row and writes the new one instead of failing.
 */
package app.validation;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;


@SuppressWarnings({"unchecked", "deprecation"})
public final class CicoInsertAdapter extends EntityInsertionAdapter {
  public CicoInsertAdapter(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    // Placeholder n must carry the nth column named here, because bind relies on that fixed order;
    // adding or moving a column means renumbering every bind call after it.
    return "INSERT OR REPLACE INTO `cico` (`id`,`validationSetType`,`transportMeanCode`,`deviceType`,`deviceSeries`,`mediaType`,`stopDescription`,`longitude`,`latitude`,`stopType`,`validationStatus`,`stopId`,`operatorName`,`lineId`,`lineName`,`lineType`,`eventDate`,`validationType`,`valCompanyId`,`isMainValidation`,`lineCode`,`clientIdType`,`clientAccountId`,`clientIdId`,`operationCounter`,`location`,`sequenceType`,`tripStartDateTime`,`tripEndDateTime`,`tProfileCode`,`stopCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(final SupportSQLiteStatement stmt, final Object item) {
    // Room passes items as Object; the cast throws ClassCastException for anything that is not a
    // ValidationEvent.
    final ValidationEvent item_ = (ValidationEvent) item;
    // cicoId fills the id column; a null is sent as SQL NULL rather than unboxed, since unboxing
    // null would throw.
    if (item_.cicoId == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindLong(1, item_.cicoId);
    }
    if (item_.validationSetType == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, item_.validationSetType);
    }
    if (item_.transportMeanCode == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, item_.transportMeanCode);
    }
    if (item_.deviceType == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, item_.deviceType);
    }
    if (item_.deviceSeries == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, item_.deviceSeries);
    }
    if (item_.mediaType == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, item_.mediaType);
    }
    if (item_.stopDescription == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, item_.stopDescription);
    }
    // The coordinates are bound directly, with no null branch.
    stmt.bindDouble(8, item_.longitude);
    stmt.bindDouble(9, item_.latitude);
    // Nullable integer fields such as stopType reach bindLong only after the null check, so a
    // value of 5 binds as 5 and null binds as NULL.
    if (item_.stopType == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindLong(10, item_.stopType);
    }
    if (item_.validationStatus == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindString(11, item_.validationStatus);
    }
    if (item_.stopId == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindLong(12, item_.stopId);
    }
    if (item_.operatorName == null) {
      stmt.bindNull(13);
    } else {
      stmt.bindString(13, item_.operatorName);
    }
    if (item_.lineId == null) {
      stmt.bindNull(14);
    } else {
      stmt.bindLong(14, item_.lineId);
    }
    if (item_.lineName == null) {
      stmt.bindNull(15);
    } else {
      stmt.bindString(15, item_.lineName);
    }
    if (item_.lineType == null) {
      stmt.bindNull(16);
    } else {
      stmt.bindLong(16, item_.lineType);
    }
    if (item_.eventDate == null) {
      stmt.bindNull(17);
    } else {
      stmt.bindString(17, item_.eventDate);
    }
    if (item_.validationType == null) {
      stmt.bindNull(18);
    } else {
      stmt.bindString(18, item_.validationType);
    }
    // valCompanyId, like the account, client id and counter fields further down, is bound with no
    // null branch.
    stmt.bindLong(19, item_.valCompanyId);
    final int _tmp;
    // The boolean is stored as an integer, true as 1 and false as 0, which getEventAt reads back
    // by testing for non-zero.
    _tmp = item_.isMainValidation ? 1 : 0;
    stmt.bindLong(20, _tmp);
    if (item_.lineCode == null) {
      stmt.bindNull(21);
    } else {
      stmt.bindString(21, item_.lineCode);
    }
    if (item_.clientIdType == null) {
      stmt.bindNull(22);
    } else {
      stmt.bindString(22, item_.clientIdType);
    }
    stmt.bindLong(23, item_.clientAccountId);
    stmt.bindLong(24, item_.clientIdId);
    stmt.bindLong(25, item_.operationCounter);
    if (item_.location == null) {
      stmt.bindNull(26);
    } else {
      stmt.bindString(26, item_.location);
    }
    if (item_.sequenceType == null) {
      stmt.bindNull(27);
    } else {
      stmt.bindString(27, item_.sequenceType);
    }
    if (item_.tripStartDateTime == null) {
      stmt.bindNull(28);
    } else {
      stmt.bindString(28, item_.tripStartDateTime);
    }
    if (item_.tripEndDateTime == null) {
      stmt.bindNull(29);
    } else {
      stmt.bindString(29, item_.tripEndDateTime);
    }
    if (item_.tProfileCode == null) {
      stmt.bindNull(30);
    } else {
      stmt.bindString(30, item_.tProfileCode);
    }
    if (item_.stopCode == null) {
      stmt.bindNull(31);
    } else {
      stmt.bindString(31, item_.stopCode);
    }
  }
}
