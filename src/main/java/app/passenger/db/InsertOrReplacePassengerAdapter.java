/*
 * Writes a Passenger into passenger and replaces any row it conflicts with. bind fills the seven
 * placeholders in the same order as the column list in createQuery.
 */
package app.passenger.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class InsertOrReplacePassengerAdapter extends EntityInsertionAdapter {
    public InsertOrReplacePassengerAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object obj) {
        Passenger other = (Passenger) obj;
        statement.bindLong(1, (long) other.passengerId);
        statement.bindLong(2, (long) other.userId);
        String str = other.alias;
        // A null string is bound as SQL NULL because Android's bindString rejects null. The same
        // branch repeats for first and last name.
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
        // The flag is stored as 1 or 0 in is_in_travel_profile.
        statement.bindLong(7, other.inZenneBex ? 1 : 0);
    }

    @Override
    public String createQuery() {
        // nullif sends a passengerId of 0 as NULL, so when id is the integer primary key SQLite
        // assigns a new id. Any other id that is already stored has its row deleted and replaced.
        return "INSERT OR REPLACE INTO `passenger` (`id`,`user_id`,`alias`,`first_name`,`last_name`,`card_id`,`is_in_travel_profile`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }
}
