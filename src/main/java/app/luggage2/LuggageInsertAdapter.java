/*
 * Room insertion adapter that binds a Luggage's four fields, in column order, into an
 * insert-or-replace statement.
 */
package app.luggage2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class LuggageInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final void bind(SupportSQLiteStatement sqlStatement, Object obj) {
        Luggage luggage = (Luggage) obj;
        sqlStatement.bindLong(1, luggage.id);
        String name = luggage.name;
        // A null name is bound as SQL NULL instead of going through bindString.
        if (name == null) {
            sqlStatement.bindNull(2);
        } else {
            sqlStatement.bindString(2, name);
        }
        sqlStatement.bindLong(3, luggage.iconId);
        sqlStatement.bindLong(4, luggage.amount);
    }

    @Override
    public final String createQuery() {
        // nullif turns an id of 0 into NULL, and OR REPLACE overwrites any existing row with a
        // conflicting key.
        return "INSERT OR REPLACE INTO `luggage` (`id`,`name`,`iconId`,`amount`) VALUES (nullif(?, 0),?,?,?)";
    }

    public LuggageInsertAdapter(RoomDatabase appDatabase) {
        super(appDatabase);
    }
}
