package app.zendavik;

import e2.j_2;
import e2.x_2;

import j2.f_2;

public final class InsertAdapter extends j_2 {
    public InsertAdapter(x_2 database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // A localId of 0 is bound as NULL through nullif. OR REPLACE overwrites any row that
        // conflicts on a unique constraint instead of failing.
        return "INSERT OR REPLACE INTO `rail_stops` (`local_id`,`id`,`stop_name`,`company_id`,`ibnr`) VALUES (nullif(?, 0),?,?,?,?)";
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
    }
}
