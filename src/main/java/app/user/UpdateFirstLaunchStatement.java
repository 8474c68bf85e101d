/*
 * A shared UPDATE that writes the value bound at index 1 into first_launch of the user row whose
 * id is bound at index 2.
 */
package app.user;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateFirstLaunchStatement extends SharedSQLiteStatement {
  public UpdateFirstLaunchStatement(final RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    return "UPDATE user SET first_launch =? WHERE id =?";
  }
}
