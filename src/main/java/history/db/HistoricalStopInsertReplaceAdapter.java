/*
 * Turns one HistoricalStop into an INSERT OR REPLACE row, binding the nine fields to the
 * placeholders in column-list order, with null fields bound as SQL NULL. On a conflict SQLite
 * deletes the clashing row and inserts the new one. A stop carrying id 4 when id 4 already exists
 * therefore replaces that row, where the OR ABORT adapter would fail.
 */
package history.db;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.HistoricalStop;

import pl.fenteto.spo.mob.mod_trip_planner.domain.db.CynoFen;

public final class HistoricalStopInsertReplaceAdapter extends EntityInsertionAdapter {
    public HistoricalStopInsertReplaceAdapter(CynoFen database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `historical_stop` (`id`,`type`,`name`,`desc`,`item_name`,`item_type`,`item_latitude`,`item_longitude`,`item_city_name`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        HistoricalStop value = (HistoricalStop) o;
        Long id = value.id;
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, id);
        }
        String str = value.type;
        if (str == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str);
        }
        String str2 = value.name;
        if (str2 == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, str2);
        }
        String str3 = value.desc;
        if (str3 == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, str3);
        }
        String str4 = value.itemName;
        if (str4 == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, str4);
        }
        Integer itemType = value.itemType;
        if (itemType == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6, itemType.intValue());
        }
        // The coordinates are bound with no null branch, so these two columns are never written as
        // NULL by this adapter.
        statement.bindDouble(7, value.itemLatitude);
        statement.bindDouble(8, value.itemLongitude);
        String str5 = value.itemCityName;
        if (str5 == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, str5);
        }
    }
}
