/*
 * Holds one reusable DELETE statement that removes every stop matching both a name and a type; the
 * caller binds both placeholders.
 */
package history.db;

import androidx.room.SharedSQLiteStatement;

import pl.fenteto.spo.mob.mod_trip_planner.domain.db.CynoFen;

public final class HistoricalStopDeleteByNameAndTypeQuery extends SharedSQLiteStatement {
    public HistoricalStopDeleteByNameAndTypeQuery(CynoFen database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM historical_stop WHERE name = ? AND type = ?";
    }
}
