package app.carrier4;

import e2.i_2;
import e2.x_2;

import j2.f_2;

public final class CarrierDeleteAdapter extends i_2 {
    public CarrierDeleteAdapter(x_2 database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `carrier` WHERE `id` = ?";
    }

    @Override
    public final void bind(f_2 statement, Object entity) {
        // Binds 0 as the id, so this delete matches only a row whose id is 0.
        statement.G(1, 0);
    }
}
