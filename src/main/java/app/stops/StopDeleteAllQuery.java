/*
 * Supplies the SQL that empties tsd_stop; StopLineDao acquires, runs and releases this shared
 * statement on each deleteAllStops call.
 */
package app.stops;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class StopDeleteAllQuery extends SharedSQLiteStatement {
  public StopDeleteAllQuery(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM tsd_stop";
    return _query;
  }
}
