package app.zendavik;

import e2.i_2;
import e2.x_2;

import j2.f_2;

public final class UpdateAdapter extends i_2 {
    public UpdateAdapter(x_2 database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Placeholder 6, the WHERE key, gets the same localId as placeholder 1, so the row keeps
        // its local_id. Unlike insert, a localId of 0 binds as 0.
        return "UPDATE OR ABORT `rail_stops` SET `local_id` = ?,`id` = ?,`stop_name` = ?,`company_id` = ?,`ibnr` = ? WHERE `local_id` = ?";
    }

    @Override
    public final void bind(f_2 statement, Object object) {
        ZendaVik entity = (ZendaVik) object;
        statement.G(1, (long) entity.localId);
        statement.G(2, (long) entity.id);
        if (entity.stopName == null) {
            statement.Y(3);
        } else {
            statement.s(3, entity.stopName);
        }
        if (entity.companyId == null) {
            statement.Y(4);
        } else {
            statement.s(4, entity.companyId);
        }
        if (entity.ibnr == null) {
            statement.Y(5);
        } else {
            statement.s(5, entity.ibnr);
        }
        statement.G(6, (long) entity.localId);
    }
}
