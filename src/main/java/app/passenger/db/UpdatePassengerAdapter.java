/*
 * Rewrites every column of a stored passenger row from a Passenger, finding the row by
 * passengerId. Room's handle binds each entity through bind and runs the statement.
 */
package app.passenger.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UpdatePassengerAdapter extends EntityDeletionOrUpdateAdapter {
    public UpdatePassengerAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object obj) {
        Passenger other = (Passenger) obj;
        statement.bindLong(1, (long) other.passengerId);
        statement.bindLong(2, (long) other.userId);
        String str = other.alias;
        if (str == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, str);
        }
        String str2 = other.firstName;
        if (str2 == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, str2);
        }
        String str3 = other.lastName;
        if (str3 == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, str3);
        }
        statement.bindLong(6, (long) other.cardId);
        statement.bindLong(7, other.inZenneBex ? 1 : 0);
        // Placeholder 8 is the WHERE key and receives the same passengerId as placeholder 1, so id
        // is rewritten with its own value. For passengerId 5 the statement sets id = 5 where id =
        // 5, and with no row 5 nothing changes.
        statement.bindLong(8, (long) other.passengerId);
    }

    @Override
    public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement rather than skip or replace
        // rows.
        return "UPDATE OR ABORT `passenger` SET `id` = ?,`user_id` = ?,`alias` = ?,`first_name` = ?,`last_name` = ?,`card_id` = ?,`is_in_travel_profile` = ? WHERE `id` = ?";
    }
}
