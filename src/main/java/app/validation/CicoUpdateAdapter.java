package app.validation;

import e2.i_2;
import e2.x_2;

import j2.f_2;

/**
 * Overwrites every column of the row selected by id. Positions 1 to 31 set the columns in
 * createQuery order, and position 32 feeds the WHERE clause.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CicoUpdateAdapter extends i_2 {
  public CicoUpdateAdapter(x_2 __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    // OR ABORT makes a constraint violation, such as setting id to a value already taken, fail
    // this statement and undo its changes.
    return "UPDATE OR ABORT `cico` SET `id` = ?,`validationSetType` = ?,`transportMeanCode` = ?,`deviceType` = ?,`deviceSeries` = ?,`mediaType` = ?,`stopDescription` = ?,`longitude` = ?,`latitude` = ?,`stopType` = ?,`validationStatus` = ?,`stopId` = ?,`operatorName` = ?,`lineId` = ?,`lineName` = ?,`lineType` = ?,`eventDate` = ?,`validationType` = ?,`valCompanyId` = ?,`isMainValidation` = ?,`lineCode` = ?,`clientIdType` = ?,`clientAccountId` = ?,`clientIdId` = ?,`operationCounter` = ?,`location` = ?,`sequenceType` = ?,`tripStartDateTime` = ?,`tripEndDateTime` = ?,`tProfileCode` = ?,`stopCode` = ? WHERE `id` = ?";
  }

  @Override
  public void bind(final f_2 stmt, final Object item) {
    final ValidationEvent item_ = (ValidationEvent) item;
    // Position 1 rewrites id with the same cicoId used in the WHERE clause, so the key stays
    // unchanged.
    if (item_.cicoId == null) {
      stmt.Y(1);
    } else {
      stmt.G(1, item_.cicoId);
    }
    if (item_.validationSetType == null) {
      stmt.Y(2);
    } else {
      stmt.s(2, item_.validationSetType);
    }
    if (item_.transportMeanCode == null) {
      stmt.Y(3);
    } else {
      stmt.s(3, item_.transportMeanCode);
    }
    if (item_.deviceType == null) {
      stmt.Y(4);
    } else {
      stmt.s(4, item_.deviceType);
    }
    if (item_.deviceSeries == null) {
      stmt.Y(5);
    } else {
      stmt.s(5, item_.deviceSeries);
    }
    if (item_.mediaType == null) {
      stmt.Y(6);
    } else {
      stmt.s(6, item_.mediaType);
    }
    if (item_.stopDescription == null) {
      stmt.Y(7);
    } else {
      stmt.s(7, item_.stopDescription);
    }
    // Here the value comes before the position index, unlike the other bind calls.
    stmt.V(item_.longitude, 8);
    stmt.V(item_.latitude, 9);
    if (item_.stopType == null) {
      stmt.Y(10);
    } else {
      stmt.G(10, item_.stopType);
    }
    if (item_.validationStatus == null) {
      stmt.Y(11);
    } else {
      stmt.s(11, item_.validationStatus);
    }
    if (item_.stopId == null) {
      stmt.Y(12);
    } else {
      stmt.G(12, item_.stopId);
    }
    if (item_.operatorName == null) {
      stmt.Y(13);
    } else {
      stmt.s(13, item_.operatorName);
    }
    if (item_.lineId == null) {
      stmt.Y(14);
    } else {
      stmt.G(14, item_.lineId);
    }
    if (item_.lineName == null) {
      stmt.Y(15);
    } else {
      stmt.s(15, item_.lineName);
    }
    if (item_.lineType == null) {
      stmt.Y(16);
    } else {
      stmt.G(16, item_.lineType);
    }
    if (item_.eventDate == null) {
      stmt.Y(17);
    } else {
      stmt.s(17, item_.eventDate);
    }
    if (item_.validationType == null) {
      stmt.Y(18);
    } else {
      stmt.s(18, item_.validationType);
    }
    stmt.G(19, item_.valCompanyId);
    final int _tmp;
    // Stored as 1 or 0, the same encoding the insert adapter uses.
    _tmp = item_.isMainValidation ? 1 : 0;
    stmt.G(20, _tmp);
    if (item_.lineCode == null) {
      stmt.Y(21);
    } else {
      stmt.s(21, item_.lineCode);
    }
    if (item_.clientIdType == null) {
      stmt.Y(22);
    } else {
      stmt.s(22, item_.clientIdType);
    }
    stmt.G(23, item_.clientAccountId);
    stmt.G(24, item_.clientIdId);
    stmt.G(25, item_.operationCounter);
    if (item_.location == null) {
      stmt.Y(26);
    } else {
      stmt.s(26, item_.location);
    }
    if (item_.sequenceType == null) {
      stmt.Y(27);
    } else {
      stmt.s(27, item_.sequenceType);
    }
    if (item_.tripStartDateTime == null) {
      stmt.Y(28);
    } else {
      stmt.s(28, item_.tripStartDateTime);
    }
    if (item_.tripEndDateTime == null) {
      stmt.Y(29);
    } else {
      stmt.s(29, item_.tripEndDateTime);
    }
    if (item_.tProfileCode == null) {
      stmt.Y(30);
    } else {
      stmt.s(30, item_.tProfileCode);
    }
    if (item_.stopCode == null) {
      stmt.Y(31);
    } else {
      stmt.s(31, item_.stopCode);
    }
    // The WHERE value is the same cicoId. When it is null, id = NULL matches nothing and the
    // update touches no rows.
    if (item_.cicoId == null) {
      stmt.Y(32);
    } else {
      stmt.G(32, item_.cicoId);
    }
  }
}
