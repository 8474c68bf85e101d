/*
 * A Room entity adapter that deletes the user row whose id equals the entity's id: createQuery
 * supplies the DELETE, and bind() fills its only parameter from entity.id.
 */
package app.user;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserDeleteAdapter extends EntityDeletionOrUpdateAdapter<User> {
  public UserDeleteAdapter(final RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM `user` WHERE `id` = ?";
    return _query;
  }

  @Override
  public void bind(final SupportSQLiteStatement stmt, final User entity) {
    stmt.bindLong(1, entity.id);
  }
}
