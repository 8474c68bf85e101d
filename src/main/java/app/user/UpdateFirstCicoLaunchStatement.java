/*
 * A shared UPDATE that writes the value bound at index 1 into first_cico_launch of the row whose
 * id is bound at index 2.
 */
package app.user;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateFirstCicoLaunchStatement extends SharedSQLiteStatement {
  public UpdateFirstCicoLaunchStatement(final RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    return "UPDATE user SET first_cico_launch =? WHERE id =?";
  }
}
