/*
 * A shared UPDATE that writes the value bound at index 1 into personalized_account of the user row
 * whose id is bound at index 2.
 */
package app.user;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdatePersonalizedAccountStatement extends SharedSQLiteStatement {
  public UpdatePersonalizedAccountStatement(final RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    return "UPDATE user SET personalized_account =? WHERE id =?";
  }
}
