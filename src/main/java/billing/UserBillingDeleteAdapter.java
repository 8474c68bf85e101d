/*
 * Deletion helper that removes the user_billing row whose id matches a record's id.
 */
package billing;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserBillingDeleteAdapter extends EntityDeletionOrUpdateAdapter {

  public UserBillingDeleteAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `user_billing` WHERE `id` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object item) {
    // Only the id is bound, to the single placeholder, so the other fields do not affect which row
    // is deleted.
    statement.bindLong(1, ((UserBilling) item).id);
  }
}
