/*
 * A reusable Room statement that removes every row from cico and has no arguments to bind.
 */
package app.validation;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CicoDeleteAllQuery extends SharedSQLiteStatement {
  public CicoDeleteAllQuery(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM cico";
    return _query;
  }
}
