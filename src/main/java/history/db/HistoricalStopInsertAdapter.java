package history.db;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.HistoricalStop;

import pl.fenteto.spo.mob.mod_trip_planner.domain.db.CynoFen;

public final class HistoricalStopInsertAdapter extends EntityInsertionAdapter {
    public HistoricalStopInsertAdapter(CynoFen database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // A uniqueness conflict aborts the statement and raises an error instead of replacing the
        // existing row.
        return "INSERT OR ABORT INTO `historical_stop` (`id`,`type`,`name`,`desc`,`item_name`,`item_type`,`item_latitude`,`item_longitude`,`item_city_name`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        HistoricalStop value = (HistoricalStop) o;
        // A null id takes the Y branch, as every other null field does.
        Long id = value.id;
        if (id == null) {
            statement.Y(1);
        } else {
            statement.G(1, id);
        }
        String str = value.type;
        if (str == null) {
            statement.Y(2);
        } else {
            statement.s(2, str);
        }
        String str2 = value.name;
        if (str2 == null) {
            statement.Y(3);
        } else {
            statement.s(3, str2);
        }
        String str3 = value.desc;
        if (str3 == null) {
            statement.Y(4);
        } else {
            statement.s(4, str3);
        }
        String str4 = value.itemName;
        if (str4 == null) {
            statement.Y(5);
        } else {
            statement.s(5, str4);
        }
        Integer itemType = value.itemType;
        if (itemType == null) {
            statement.Y(6);
        } else {
            statement.G(6, itemType.intValue());
        }
        statement.V(value.itemLatitude, 7);
        statement.V(value.itemLongitude, 8);
        String str5 = value.itemCityName;
        if (str5 == null) {
            statement.Y(9);
        } else {
            statement.s(9, str5);
        }
    }
}
