/*
 * Rewrites every column of the rail_stops row matched by local_id; Room calls bind per entity to
 * fill six placeholders, five for SET and one for WHERE.
 */
package app.zendavik;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;


public final class UpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public UpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR ABORT stops this statement and undoes its own changes on a constraint violation,
        // leaving earlier statements of the transaction in place.
        return "UPDATE OR ABORT `rail_stops` SET `local_id` = ?,`id` = ?,`stop_name` = ?,`company_id` = ?,`ibnr` = ? WHERE `local_id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object object) {
        ZendaVik entity = (ZendaVik) object;
        statement.bindLong(1, (long) entity.localId);
        statement.bindLong(2, (long) entity.id);
        if (entity.stopName == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.stopName);
        }
        if (entity.companyId == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.companyId);
        }
        if (entity.ibnr == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.ibnr);
        }
        // localId fills both the SET and the WHERE slots, so the row keeps its local_id; a localId
        // of 5 updates only the row whose local_id is 5, and nothing if no such row exists.
        statement.bindLong(6, (long) entity.localId);
    }
}
