/*
 * Shared compiled statement that deletes every TicketTimer row; the DAO acquires it for each call
 * and releases it afterwards.
 */
package app.data.ticket;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class TicketTimerDeleteAllAdapter extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM TicketTimer";
    }

    public TicketTimerDeleteAllAdapter(RoomDatabase database) {
        super(database);
    }
}
