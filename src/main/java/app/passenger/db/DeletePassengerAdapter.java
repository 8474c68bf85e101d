/*
 * Deletes one passenger row, matched by id. Only passengerId is bound to the single placeholder,
 * so the other fields play no part, and an id with no row deletes nothing.
 */
package app.passenger.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeletePassengerAdapter extends EntityDeletionOrUpdateAdapter {
    public DeletePassengerAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object obj) {
        statement.bindLong(1, (long) ((Passenger) obj).passengerId);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `passenger` WHERE `id` = ?";
    }
}
