/*
 * Gives Room's shared statement cache a DELETE with no parameters that removes every row of the
 * user table.
 */
package app.user;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllUsersStatement extends SharedSQLiteStatement {
  public DeleteAllUsersStatement(final RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM user";
    return _query;
  }
}
