/*
 * Writes a whole LorveZo into claim_draft, binding its five fields to the five placeholders in
 * column order. Because the statement is INSERT OR REPLACE, inserting a draft whose id already
 * exists overwrites that row instead of failing.
 */
package app.lorvezo;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

// Entity insertion adapter
public final class LorveZoInsertionAdapter extends EntityInsertionAdapter {

    public LorveZoInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        LorveZo lorveZo = (LorveZo) entity;
        // Placeholder indexes are 1-based and follow the column list in createQuery; each string
        // field binds NULL when absent.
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

    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `claim_draft` (`id`,`content`,`requestId`,`prevRequestId`,`deviceId`) VALUES (?,?,?,?,?)";
    }

}
