package history.db;

import e2.i_2;

import app.model.HistoricalStop;

import pl.fenteto.spo.mob.mod_trip_planner.domain.db.CynoFen;

public final class HistoricalStopDeleteByIdAdapter extends i_2 {
    public HistoricalStopDeleteByIdAdapter(CynoFen database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `historical_stop` WHERE `id` = ?";
    }

    @Override
    public final void bind(j2.f_2 statement, Object o) {
        Long id = ((HistoricalStop) o).id;
        if (id == null) {
            statement.Y(1);
        } else {
            statement.G(1, id);
        }
    }
}
