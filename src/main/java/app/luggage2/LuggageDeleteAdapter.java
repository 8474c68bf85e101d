/*
 * Room deletion adapter whose statement removes the luggage row with a given id.
 */
package app.luggage2;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class LuggageDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public final void bind(SupportSQLiteStatement sqlStatement, Object obj) {
        // Only the id is bound, to the single placeholder, so the other fields never affect which
        // row is deleted.
        sqlStatement.bindLong(1, ((Luggage) obj).id);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `luggage` WHERE `id` = ?";
    }

    public LuggageDeleteAdapter(RoomDatabase appDatabase) {
        super(appDatabase);
    }
}
