/*
 * Stores Tariff entities in sale_tariff through Room's insertion adapter. Room compiles the
 * seventeen-column INSERT OR REPLACE from createQuery and reuses it, calling bind once per entity
 * to fill the placeholders before execution. Several entity fields are stored under columns with a
 * tariff_data_ prefix, so the column list in createQuery, not the field names, decides where each
 * value lands. A row that conflicts on a key or unique constraint is replaced.
 */
package app.sale;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SaleTariffInsertAdapter extends EntityInsertionAdapter {
    public SaleTariffInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object item) {
        Tariff entity = (Tariff) item;
        statement.bindLong(1, entity.id);
        Integer num = entity.tariffId;
        if (num == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, num.intValue());
        }
        Integer num2 = entity.tariffCompanyId;
        if (num2 == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, num2.intValue());
        }
        String str = entity.contractType;
        if (str == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, str);
        }
        String str2 = entity.contractClass;
        if (str2 == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, str2);
        }
        String str3 = entity.priceCode;
        if (str3 == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, str3);
        }
        String str4 = entity.tariffStatus;
        if (str4 == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, str4);
        }
        String str5 = entity.tariffType;
        if (str5 == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, str5);
        }
        // tariffEndValue fills tariff_data_end_value at position 9, and tariffStartValue fills
        // tariff_data_start_value at position 10. Swapping these two positions would silently
        // exchange the start and end values.
        Integer num3 = entity.tariffEndValue;
        if (num3 == null) {
            statement.bindNull(9);
        } else {
            statement.bindLong(9, num3.intValue());
        }
        Integer num4 = entity.tariffStartValue;
        if (num4 == null) {
            statement.bindNull(10);
        } else {
            statement.bindLong(10, num4.intValue());
        }
        // measureUnitType is stored in tariff_data_measure_unit_type at position 11.
        String str6 = entity.measureUnitType;
        if (str6 == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, str6);
        }
        // value is bound as text even though volume, at position 16, is bound as a number, so each
        // keeps the type its field has in the entity.
        String str7 = entity.value;
        if (str7 == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, str7);
        }
        // tariffDataId goes to tariff_data_id at position 13. It is placed between value and
        // unit_of_value because that is where it sits in the column list.
        Integer num5 = entity.tariffDataId;
        if (num5 == null) {
            statement.bindNull(13);
        } else {
            statement.bindLong(13, num5.intValue());
        }
        String str8 = entity.unitOfValue;
        if (str8 == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, str8);
        }
        String str9 = entity.algorithmName;
        if (str9 == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, str9);
        }
        Integer num6 = entity.volume;
        if (num6 == null) {
            statement.bindNull(16);
        } else {
            statement.bindLong(16, num6.intValue());
        }
        // tariffDataDescription is the last placeholder, at position 17, which matches the final
        // column in createQuery.
        String str10 = entity.tariffDataDescription;
        if (str10 == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, str10);
        }
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `sale_tariff` (`id`,`tariff_id`,`tariff_company_id`,`contract_type`,`contract_class`,`price_code`,`tariff_status`,`tariff_type`,`tariff_data_end_value`,`tariff_data_start_value`,`tariff_data_measure_unit_type`,`value`,`tariff_data_id`,`unit_of_value`,`algorithm_name`,`volume`,`tariff_data_description`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
