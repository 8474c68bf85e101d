/*
 * Gives Room the statement that rewrites every column of one carrier row, selected by id. bind
 * sets the ten column values to zeros and nulls and reads nothing from the entity.
 */
package app.carrier4;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class CarrierUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public CarrierUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR ABORT: a constraint clash stops this statement and undoes its own changes.
        return "UPDATE OR ABORT `carrier` SET `id` = ?,`carrier_type` = ?,`name` = ?,`card_number` = ?,`card_valid` = ?,`card_type` = ?,`device_type` = ?,`device_model` = ?,`status` = ?,`can_user_delete` = ? WHERE `id` = ?";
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
        statement.bindLong(10, defaultValue);
        // Parameter 11 is the WHERE id, also 0, so only a row with id 0 can match.
        statement.bindLong(11, defaultValue);
    }
}
