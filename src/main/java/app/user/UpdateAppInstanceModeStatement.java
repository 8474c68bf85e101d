/*
 * A shared UPDATE that stores the integer bound first into app_instance_mode of the user row whose
 * id is bound second.
 */
package app.user;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateAppInstanceModeStatement extends SharedSQLiteStatement {
  public UpdateAppInstanceModeStatement(final RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    return "UPDATE user SET app_instance_mode =? WHERE id =?";
  }
}
