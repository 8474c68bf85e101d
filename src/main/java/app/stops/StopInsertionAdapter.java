/*
 * Writes one Stop2 into tsd_stop through a fixed INSERT OR REPLACE statement with 22 parameters.
 * bind fills them in exactly the order the column list names them. StopLineDao calls it inside a
 * transaction and reads back the resulting rowid. Primitive fields are always bound. Nullable
 * fields become SQL NULL when unset, and each one uses the bind method that matches its type: long
 * for integers, double for coordinates and string for text.
 */
package app.stops;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class StopInsertionAdapter extends EntityInsertionAdapter<Stop2> {
  public StopInsertionAdapter(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // nullif(?, 0) turns a stopLocalId of 0 into NULL, so a new stop can be saved without choosing
    // its id. OR REPLACE means a stop that clashes on a unique key replaces the stored row rather
    // than raising a constraint error. Any column added here needs a matching bind call at the
    // same position, and a matching read in StopLineDao.
    return "INSERT OR REPLACE INTO `tsd_stop` (`id`,`stop_id`,`enabled`,`last_modification`,`stop_code`,`stop_type`,`stop_name`,`stop_description`,`main_stop_id`,`parent_station`,`tolerance`,`area_id`,`area_code`,`area_description`,`organization_id`,`org_code`,`org_description`,`latitude`,`longitude`,`stop_type_description`,`stake_number`,`stake_type_code`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(final SupportSQLiteStatement statement, final Stop2 value) {
    // The positions are 1-based and follow the column list in order: 1 is id, 2 is stop_id, and so
    // on up to 22 for stake_type_code. Shifting one index misplaces every field after it.
    statement.bindLong(1, value.stopLocalId);
    statement.bindLong(2, value.stopId);
    final Integer _tmp;
    // enabled is stored as an integer. true becomes 1, false becomes 0 and null becomes NULL,
    // which is how StopLineDao decodes it when reading.
    _tmp = value.enabled == null ? null : (value.enabled ? 1 : 0);
    if (_tmp == null) {
      statement.bindNull(3);
    } else {
      statement.bindLong(3, _tmp);
    }
    if (value.lastModification == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, value.lastModification);
    }
    if (value.stopCode == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, value.stopCode);
    }
    if (value.stopType == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, value.stopType);
    }
    if (value.stopName == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, value.stopName);
    }
    if (value.stopDescription == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, value.stopDescription);
    }
    // mainStopId is a primitive, so it is always bound as a number and never as NULL.
    statement.bindLong(9, value.mainStopId);
    if (value.parentStation == null) {
      statement.bindNull(10);
    } else {
      statement.bindLong(10, value.parentStation);
    }
    if (value.tolerance == null) {
      statement.bindNull(11);
    } else {
      statement.bindLong(11, value.tolerance);
    }
    if (value.areaId == null) {
      statement.bindNull(12);
    } else {
      statement.bindLong(12, value.areaId);
    }
    if (value.areaCode == null) {
      statement.bindNull(13);
    } else {
      statement.bindString(13, value.areaCode);
    }
    if (value.areaDescription == null) {
      statement.bindNull(14);
    } else {
      statement.bindString(14, value.areaDescription);
    }
    if (value.organizationId == null) {
      statement.bindNull(15);
    } else {
      statement.bindLong(15, value.organizationId);
    }
    if (value.orgCode == null) {
      statement.bindNull(16);
    } else {
      statement.bindString(16, value.orgCode);
    }
    if (value.orgDescription == null) {
      statement.bindNull(17);
    } else {
      statement.bindString(17, value.orgDescription);
    }
    if (value.latitude == null) {
      statement.bindNull(18);
    } else {
      // Latitude and longitude are bound as doubles so no precision is lost. A missing coordinate
      // is written as NULL rather than 0.0.
      statement.bindDouble(18, value.latitude);
    }
    if (value.longitude == null) {
      statement.bindNull(19);
    } else {
      statement.bindDouble(19, value.longitude);
    }
    if (value.stopTypeDescription == null) {
      statement.bindNull(20);
    } else {
      statement.bindString(20, value.stopTypeDescription);
    }
    if (value.stakeNumber == null) {
      statement.bindNull(21);
    } else {
      statement.bindString(21, value.stakeNumber);
    }
    if (value.stakeTypeCode == null) {
      statement.bindNull(22);
    } else {
      statement.bindString(22, value.stakeTypeCode);
    }
  }
}
