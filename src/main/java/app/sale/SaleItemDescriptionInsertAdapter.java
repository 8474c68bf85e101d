/*
 * Inserts SaleItemDescription entities into sale_item_description through Room's insertion
 * adapter. Room compiles the INSERT OR REPLACE from createQuery, and bind fills its five
 * placeholders for each entity before it runs. A row that collides with an existing key or unique
 * value is replaced.
 */
package app.sale;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SaleItemDescriptionInsertAdapter extends EntityInsertionAdapter {
    public SaleItemDescriptionInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object item) {
        SaleItemDescription entity = (SaleItemDescription) item;
        statement.bindLong(1, entity.id);
        Integer num = entity.saleItemId;
        if (num == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, num.intValue());
        }
        String str = entity.languageCode;
        if (str == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, str);
        }
        String str2 = entity.fullDescription;
        if (str2 == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, str2);
        }
        String str3 = entity.description;
        if (str3 == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, str3);
        }
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `sale_item_description` (`id`,`sale_item_id`,`language_code`,`full_description`,`description`) VALUES (nullif(?, 0),?,?,?,?)";
    }
}
