/*
 * Gives Room's shared statement cache a DELETE of the one user row whose id is bound to its single
 * parameter.
 */
package app.user;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteUserByIdStatement extends SharedSQLiteStatement {
  public DeleteUserByIdStatement(final RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM user WHERE id = ?";
    return _query;
  }
}
