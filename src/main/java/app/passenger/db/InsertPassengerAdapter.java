/*
 * Inserts a Passenger into passenger, and a conflict with an existing row fails instead of
 * replacing it. bind sets the seven placeholders in the column order of createQuery.
 */
package app.passenger.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class InsertPassengerAdapter extends EntityInsertionAdapter {
    public InsertPassengerAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object obj) {
        Passenger other = (Passenger) obj;
        statement.bindLong(1, (long) other.passengerId);
        statement.bindLong(2, (long) other.userId);
        String str = other.alias;
        // bindNull stands in for a null string, since bindString does not take null; first and
        // last name follow the same rule.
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
    }

    @Override
    public String createQuery() {
        // A passengerId of 0 goes in as NULL, so the database assigns the id. With OR ABORT, an id
        // such as 7 that is already stored raises a constraint error and the insert is undone.
        return "INSERT OR ABORT INTO `passenger` (`id`,`user_id`,`alias`,`first_name`,`last_name`,`card_id`,`is_in_travel_profile`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }
}
