/*
 * Holds the shared statement that empties rail_stops; Room compiles it and hands it out through
 * acquire and release.
 */
package app.zendavik;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllStatement extends SharedSQLiteStatement {
    public DeleteAllStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM rail_stops";
    }
}
