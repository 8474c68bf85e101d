/*
 * Supplies the SQL that empties tsd_line; StopLineDao acquires, runs and releases this shared
 * statement on each deleteAllLines call.
 */
package app.stops;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class LineDeleteAllQuery extends SharedSQLiteStatement {
  public LineDeleteAllQuery(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM tsd_line";
    return _query;
  }
}
