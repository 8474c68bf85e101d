/*
 * A shared UPDATE that writes the value bound at index 1 into anonymous_account of the row whose
 * id is bound at index 2.
 */
package app.user;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateAnonymousAccountStatement extends SharedSQLiteStatement {
  public UpdateAnonymousAccountStatement(final RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    return "UPDATE user SET anonymous_account =? WHERE id =?";
  }
}
