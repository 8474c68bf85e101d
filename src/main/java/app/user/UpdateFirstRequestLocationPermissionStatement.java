/*
 * A shared UPDATE that stores parameter 1 in first_request_location_permission of the user row
 * whose id is given as parameter 2.
 */
package app.user;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateFirstRequestLocationPermissionStatement extends SharedSQLiteStatement {
  public UpdateFirstRequestLocationPermissionStatement(final RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    return "UPDATE user SET first_request_location_permission =? WHERE id =?";
  }
}
