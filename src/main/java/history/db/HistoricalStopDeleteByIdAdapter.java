/*
 * Deletes one historical stop by its id. The only placeholder is bound from the stop's id, and a
 * null id is bound as NULL, which matches no row.
 */
package history.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.HistoricalStop;

import pl.fenteto.spo.mob.mod_trip_planner.domain.db.CynoFen;

public final class HistoricalStopDeleteByIdAdapter extends EntityDeletionOrUpdateAdapter {
    public HistoricalStopDeleteByIdAdapter(CynoFen database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `historical_stop` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        Long id = ((HistoricalStop) o).id;
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, id);
        }
    }
}
