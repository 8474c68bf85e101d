/*
 * Saves Profile entities into sale_profile through Room's insertion adapter. Room compiles the
 * eight-column INSERT OR REPLACE from createQuery, and for each entity bind fills the placeholders
 * in column order before it runs. Boolean fields are turned into integers because SQLite has no
 * separate boolean type. A row that conflicts with an existing key or unique constraint is
 * replaced.
 */
package app.sale;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SaleProfileInsertAdapter extends EntityInsertionAdapter {
    public SaleProfileInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object item) {
        Profile entity = (Profile) item;
        statement.bindLong(1, entity.id);
        Integer num = entity.tariffProfileId;
        if (num == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, num.intValue());
        }
        Boolean bool = entity.enabled;
        // enabled is mapped to an Integer first, so that three states survive: TRUE → 1, FALSE →
        // 0, and null → NULL instead of a default of 0.
        Integer valueOf = bool == null ? null : Integer.valueOf(bool.booleanValue() ? 1 : 0);
        if (valueOf == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, valueOf.intValue());
        }
        String str = entity.tariffProfileDescription;
        if (str == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, str);
        }
        String str2 = entity.expiryDate;
        if (str2 == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, str2);
        }
        Boolean bool2 = entity.smartCard;
        // smartCard uses the same three-way mapping as enabled, with the test written the other
        // way round: null → NULL, TRUE → 1, FALSE → 0.
        Integer valueOf2 = bool2 != null ? Integer.valueOf(bool2.booleanValue() ? 1 : 0) : null;
        if (valueOf2 == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6, valueOf2.intValue());
        }
        // tProfileCode fills t_profile_code at position 7, and theRightToDiscount fills
        // the_right_to_discount at position 8.
        String str3 = entity.tProfileCode;
        if (str3 == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, str3);
        }
        String str4 = entity.theRightToDiscount;
        if (str4 == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, str4);
        }
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `sale_profile` (`id`,`tariff_profile_id`,`enabled`,`tariff_profile_description`,`expiry_date`,`smart_card`,`t_profile_code`,`the_right_to_discount`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }
}
