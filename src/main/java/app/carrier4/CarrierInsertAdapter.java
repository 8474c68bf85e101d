/*
 * Gives Room the statement that inserts a full carrier row, aborting on a constraint clash. bind
 * fills the ten parameters in column order with zeros and nulls and reads nothing from the entity.
 */
package app.carrier4;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class CarrierInsertAdapter extends EntityInsertionAdapter {
    public CarrierInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite picks the id itself when id is an
        // integer primary key; bind passes 0 here.
        return "INSERT OR ABORT INTO `carrier` (`id`,`carrier_type`,`name`,`card_number`,`card_valid`,`card_type`,`device_type`,`device_model`,`status`,`can_user_delete`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Carrier keeps no values, so every column gets zero or null
        long defaultValue = 0;
        statement.bindLong(1, defaultValue);
        statement.bindLong(2, defaultValue);
        statement.bindNull(3);
        statement.bindNull(4);
        statement.bindNull(5);
        statement.bindNull(6);
        statement.bindNull(7);
        statement.bindNull(8);
        statement.bindNull(9);
        // Parameter 10 is can_user_delete, stored as 0.
        statement.bindLong(10, defaultValue);
    }
}
