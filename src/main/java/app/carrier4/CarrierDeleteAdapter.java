/*
 * Supplies the delete-by-id statement for the carrier table; bind sets the id parameter to 0
 * whatever entity is passed.
 */
package app.carrier4;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class CarrierDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public CarrierDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `carrier` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        statement.bindLong(1, 0);
    }
}
