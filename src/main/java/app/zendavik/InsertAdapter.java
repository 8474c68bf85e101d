/*
 * Writes one ZendaVik into rail_stops; Room calls bind for each entity, filling the five
 * placeholders in column order before it runs the insert.
 */
package app.zendavik;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;


public final class InsertAdapter extends EntityInsertionAdapter {
    public InsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // INSERT OR REPLACE replaces the existing row on a uniqueness conflict instead of failing;
        // nullif sends NULL to local_id when localId is 0, as for new ZendaVik(0, 7, ...).
        return "INSERT OR REPLACE INTO `rail_stops` (`local_id`,`id`,`stop_name`,`company_id`,`ibnr`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object object) {
        ZendaVik entity = (ZendaVik) object;
        statement.bindLong(1, (long) entity.localId);
        statement.bindLong(2, (long) entity.id);
        // A null text field is bound with bindNull, and bindString is used only for non-null
        // values.
        if (entity.stopName == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.stopName);
        }
        if (entity.companyId == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.companyId);
        }
        if (entity.ibnr == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.ibnr);
        }
    }
}
