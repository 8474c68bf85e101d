/*
 * A shared UPDATE that sets anonymous_account to 0 and personalized_account to 1 on the row whose
 * id fills its only parameter.
 */
package app.user;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SetAccountPersonalizedStatement extends SharedSQLiteStatement {
  public SetAccountPersonalizedStatement(final RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    return "UPDATE user SET anonymous_account = 0, personalized_account = 1 WHERE id =?";
  }
}
