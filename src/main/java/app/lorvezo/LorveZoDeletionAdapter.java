/*
 * Deletes a single claim_draft row by primary key: bind puts the entity's claimId into the only
 * placeholder, so the other fields play no part in which row goes.
 */
package app.lorvezo;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

// Entity deletion adapter
public final class LorveZoDeletionAdapter extends EntityDeletionOrUpdateAdapter {

    public LorveZoDeletionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        statement.bindLong(1, ((LorveZo) entity).claimId);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `claim_draft` WHERE `id` = ?";
    }

}
