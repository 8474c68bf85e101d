/*
 * A shared UPDATE that sets the authorized column from parameter 1 on the user row matched by the
 * id in parameter 2.
 */
package app.user;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateAuthorizedStatement extends SharedSQLiteStatement {
  public UpdateAuthorizedStatement(final RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    return "UPDATE user SET authorized =? WHERE id =?";
  }
}
