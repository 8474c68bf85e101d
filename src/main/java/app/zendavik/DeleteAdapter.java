package app.zendavik;

import e2.i_2;
import e2.x_2;

import j2.f_2;

public final class DeleteAdapter extends i_2 {
    public DeleteAdapter(x_2 database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Deletes by local_id alone; the entity's other fields are not consulted.
        return "DELETE FROM `rail_stops` WHERE `local_id` = ?";
    }

    @Override
    public final void bind(f_2 statement, Object object) {
        ZendaVik entity = (ZendaVik) object;
        statement.G(1, (long) entity.localId);
    }
}
