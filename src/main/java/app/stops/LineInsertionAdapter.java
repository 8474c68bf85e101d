/*
 * Writes one Line2 into tsd_line by binding its fields, in the column order the SQL lists, to a
 * fixed INSERT OR REPLACE statement that StopLineDao runs inside its own transaction. The three
 * ids are primitives and are always bound. The five reference fields become SQL NULL when they are
 * null, because bindString on Android rejects a null value.
 */
package app.stops;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class LineInsertionAdapter extends EntityInsertionAdapter<Line2> {
  public LineInsertionAdapter(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // nullif(?, 0) stores NULL for id when lineLocalId is 0, so the database supplies that value.
    // OR REPLACE makes a row that clashes on a unique key overwrite the stored one instead of
    // failing.
    return "INSERT OR REPLACE INTO `tsd_line` (`id`,`parent_stop_local_id`,`parent_stop_id`,`line_code`,`line_description`,`line_type`,`long_name`,`line_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(final SupportSQLiteStatement statement, final Line2 value) {
    // Indexes are 1-based and must follow the column list in createQuery: 1 is id, 2 is
    // parent_stop_local_id, and so on up to 8 for line_id.
    statement.bindLong(1, value.lineLocalId);
    statement.bindLong(2, value.parentStopLocalId);
    statement.bindLong(3, value.parentStopId);
    if (value.lineCode == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, value.lineCode);
    }
    if (value.lineDescription == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, value.lineDescription);
    }
    if (value.lineType == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, value.lineType);
    }
    if (value.longName == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, value.longName);
    }
    if (value.lineId == null) {
      statement.bindNull(8);
    } else {
      statement.bindLong(8, value.lineId);
    }
  }
}
