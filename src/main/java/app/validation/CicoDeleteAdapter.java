/*
 * Supplies Room with a DELETE statement for cico keyed on id and binds a ValidationEvent's cicoId
 * as its only argument; a null cicoId binds NULL, and id = NULL matches no row.
 */
package app.validation;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;


@SuppressWarnings({"unchecked", "deprecation"})
public final class CicoDeleteAdapter extends EntityDeletionOrUpdateAdapter {
  public CicoDeleteAdapter(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `cico` WHERE `id` = ?";
  }

  @Override
  public void bind(final SupportSQLiteStatement stmt, final Object item) {
    final ValidationEvent item_ = (ValidationEvent) item;
    if (item_.cicoId == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindLong(1, item_.cicoId);
    }
  }
}
