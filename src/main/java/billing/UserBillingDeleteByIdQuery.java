/*
 * Reusable statement that deletes the user_billing row whose id is bound to its single
 * placeholder.
 */
package billing;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UserBillingDeleteByIdQuery extends SharedSQLiteStatement {

  public UserBillingDeleteByIdQuery(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM user_billing WHERE id=?";
  }
}
