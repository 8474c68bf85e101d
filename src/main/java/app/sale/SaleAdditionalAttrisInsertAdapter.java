/*
 * Writes AdditionalAttris entities into sale_additional_attris through Room. Room compiles the SQL
 * from createQuery and reuses it, calling bind once per entity to fill the five placeholders
 * before each execution. A row that conflicts with an existing key or unique value is replaced
 * instead of causing an error.
 */
package app.sale;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SaleAdditionalAttrisInsertAdapter extends EntityInsertionAdapter {
    public SaleAdditionalAttrisInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object item) {
        AdditionalAttris entity = (AdditionalAttris) item;
        statement.bindLong(1, entity.id);
        Integer num = entity.contractId;
        if (num == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, num.intValue());
        }
        String str = entity.code;
        if (str == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, str);
        }
        String str2 = entity.value;
        if (str2 == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, str2);
        }
        String str3 = entity.attriType;
        if (str3 == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, str3);
        }
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `sale_additional_attris` (`id`,`contract_id`,`code`,`value`,`attri_type`) VALUES (nullif(?, 0),?,?,?,?)";
    }
}
