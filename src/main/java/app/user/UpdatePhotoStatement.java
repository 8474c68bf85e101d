/*
 * A shared UPDATE that stores parameter 1 in the photo column of the user row whose id is
 * parameter 2.
 */
package app.user;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdatePhotoStatement extends SharedSQLiteStatement {
  public UpdatePhotoStatement(final RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    return "UPDATE user SET photo =? WHERE id =?";
  }
}
