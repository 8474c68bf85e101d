/*
 * A reusable Room statement that deletes all cico rows for one clientAccountId; the caller binds
 * that id at position 1.
 */
package app.validation;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CicoDeleteByAccountQuery extends SharedSQLiteStatement {
  public CicoDeleteByAccountQuery(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM cico WHERE clientAccountId =?";
    return _query;
  }
}
