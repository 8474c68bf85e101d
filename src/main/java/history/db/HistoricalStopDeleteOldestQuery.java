/*
 * Holds a reusable DELETE statement with no parameters that removes the stop with the lowest id,
 * found by a subquery on the same table.
 */
package history.db;

import androidx.room.SharedSQLiteStatement;

import pl.fenteto.spo.mob.mod_trip_planner.domain.db.CynoFen;

public final class HistoricalStopDeleteOldestQuery extends SharedSQLiteStatement {
    public HistoricalStopDeleteOldestQuery(CynoFen database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM historical_stop WHERE id = (SELECT MIN(id) FROM historical_stop)";
    }
}
