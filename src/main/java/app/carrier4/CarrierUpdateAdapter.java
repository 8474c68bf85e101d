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
        // Eleven placeholders: the ten SET values in column order, then the id in the WHERE
        // clause.
        return "UPDATE OR ABORT `carrier` SET `id` = ?,`carrier_type` = ?,`name` = ?,`card_number` = ?,`card_valid` = ?,`card_type` = ?,`device_type` = ?,`device_model` = ?,`status` = ?,`can_user_delete` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Carrier keeps no values, so every column gets zero or null
        long defaultValue = 0;
        statement.G(1, defaultValue);
        statement.G(2, defaultValue);
        statement.Y(3);
        statement.Y(4);
        statement.Y(5);
        statement.Y(6);
        statement.Y(7);
        statement.Y(8);
        statement.Y(9);
        statement.G(10, defaultValue);
        // Index 11 is the WHERE id. With 0 bound here, the update matches only a row whose id is
        // 0.
        statement.G(11, defaultValue);
    }
}
