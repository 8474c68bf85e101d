/*
 * Reusable statement that empties user_billing. It takes no bind arguments, and deleteAll borrows
 * it.
 */
package billing;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UserBillingDeleteAllQuery extends SharedSQLiteStatement {

  public UserBillingDeleteAllQuery(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM user_billing";
  }
}
