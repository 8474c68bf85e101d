/*
 * Shared compiled statement that deletes TicketTimer rows whose id equals its single bind
 * argument, which TicketTimerDeleteCallable binds at index 1.
 */
package app.data.ticket;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class TicketTimerDeleteByIdAdapter extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM TicketTimer where id =?";
    }

    public TicketTimerDeleteByIdAdapter(RoomDatabase database) {
        super(database);
    }
}
