/*
 * Deletes one rail_stops row picked by its local_id; Room calls bind with each entity to fill the
 * single placeholder before running the statement.
 */
package app.zendavik;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;


public final class DeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public DeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `rail_stops` WHERE `local_id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object object) {
        ZendaVik entity = (ZendaVik) object;
        // Only localId is bound, so the entity's other fields play no part in which row is
        // deleted.
        statement.bindLong(1, (long) entity.localId);
    }
}
