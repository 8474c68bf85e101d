/*
 * Rewrites one existing claim_draft row from a LorveZo: bind fills the SET list with all five
 * fields and then the WHERE id with claimId again. With UPDATE OR ABORT, a constraint conflict
 * aborts the statement, and an id matching no row changes nothing.
 */
package app.lorvezo;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

// Entity update adapter
public final class LorveZoUpdateAdapter extends EntityDeletionOrUpdateAdapter {

    public LorveZoUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        LorveZo lorveZo = (LorveZo) obj;
        statement.bindLong(1, lorveZo.claimId);
        if (lorveZo.content == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, lorveZo.content);
        }

        if (lorveZo.requestId == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, lorveZo.requestId);
        }

        if (lorveZo.prevRequestId == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, lorveZo.prevRequestId);
        }

        if (lorveZo.deviceId == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, lorveZo.deviceId);
        }

        // Index 6 is the WHERE key; reusing claimId means the row keeps its id, since SET id
        // writes the same value back.
        statement.bindLong(6, lorveZo.claimId);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `claim_draft` SET `id` = ?,`content` = ?,`requestId` = ?,`prevRequestId` = ?,`deviceId` = ? WHERE `id` = ?";
    }

}
