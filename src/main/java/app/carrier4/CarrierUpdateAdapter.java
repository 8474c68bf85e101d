package app.carrier4;

import e2.i_2;
import e2.x_2;

import j2.f_2;

public final class CarrierUpdateAdapter extends i_2 {
    public CarrierUpdateAdapter(x_2 database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Eleven placeholders: the ten SET values in column order, then the id in the WHERE
        // clause.
        return "UPDATE OR ABORT `carrier` SET `id` = ?,`carrier_type` = ?,`name` = ?,`card_number` = ?,`card_valid` = ?,`card_type` = ?,`device_type` = ?,`device_model` = ?,`status` = ?,`can_user_delete` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(f_2 statement, Object entity) {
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
