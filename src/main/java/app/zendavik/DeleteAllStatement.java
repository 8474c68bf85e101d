package app.zendavik;

import e2.j0;
import e2.x_2;

public final class DeleteAllStatement extends j0 {
    public DeleteAllStatement(x_2 database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // No WHERE clause: this empties rail_stops for every company.
        return "DELETE FROM rail_stops";
    }
}
