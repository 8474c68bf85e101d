/*
 * Binds a TicketTimer into an INSERT OR REPLACE, so a row that clashes on a unique key replaces
 * the stored row instead of making the insert fail.
 */
package app.data.ticket;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class TicketTimerInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `TicketTimer` (`id`,`validTo`,`isDynamicTravel`) VALUES (?,?,?)";
    }

    public TicketTimerInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
        // Bind positions 1 to 3 follow the column order in the query: id, validTo,
        // isDynamicTravel.
        TicketTimer ticketTimer = (TicketTimer) o;
        String id = ticketTimer.id;
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        String validTo = ticketTimer.validTo;
        if (validTo == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, validTo);
        }
        // SQLite has no boolean type, so the flag is stored as 1 or 0; the query callable reads
        // any non-zero value back as true.
        statement.bindLong(3, (long) (ticketTimer.isDynamicTravel ? 1 : 0));
    }
}
