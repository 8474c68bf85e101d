/*
 * Room update adapter that rewrites every column of the luggage row whose id matches the entity's
 * id.
 */
package app.luggage2;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class LuggageUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public final void bind(SupportSQLiteStatement sqlStatement, Object obj) {
        Luggage luggage = (Luggage) obj;
        sqlStatement.bindLong(1, luggage.id);
        String name = luggage.name;
        if (name == null) {
            sqlStatement.bindNull(2);
        } else {
            sqlStatement.bindString(2, name);
        }
        sqlStatement.bindLong(3, luggage.iconId);
        sqlStatement.bindLong(4, luggage.amount);
        // The fifth placeholder is the WHERE id. Because it equals the SET id, the row's key never
        // changes, and OR ABORT makes any constraint conflict abort the statement.
        sqlStatement.bindLong(5, luggage.id);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `luggage` SET `id` = ?,`name` = ?,`iconId` = ?,`amount` = ? WHERE `id` = ?";
    }

    public LuggageUpdateAdapter(RoomDatabase appDatabase) {
        super(appDatabase);
    }
}
