/*
 * Writes TariffProfile link rows into sale_tariff_profile through Room. bind fills id, tariffId
 * and tariffProfileId with no null checks, and an id of 0 becomes NULL through nullif. A
 * conflicting row is replaced.
 */
package app.sale;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SaleTariffProfileInsertAdapter extends EntityInsertionAdapter {
    public SaleTariffProfileInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object item) {
        TariffProfile entity = (TariffProfile) item;
        statement.bindLong(1, entity.id);
        statement.bindLong(2, entity.tariffId);
        statement.bindLong(3, entity.tariffProfileId);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `sale_tariff_profile` (`id`,`tariff_id`,`tariff_profile_id`) VALUES (nullif(?, 0),?,?)";
    }
}
