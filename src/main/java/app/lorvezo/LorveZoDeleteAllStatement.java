/*
 * Gives the shared statement its SQL: delete every claim_draft row, with no arguments to bind.
 */
package app.lorvezo;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

// Shared statement
public final class LorveZoDeleteAllStatement extends SharedSQLiteStatement {
    public LorveZoDeleteAllStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM claim_draft";
    }

}
