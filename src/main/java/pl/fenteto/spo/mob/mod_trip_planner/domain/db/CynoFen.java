package pl.fenteto.spo.mob.mod_trip_planner.domain.db;

import e2.x_2;

import history.db.HistoricalStopDao;

public abstract class CynoFen extends x_2 {

    public abstract HistoricalStopDao historicalStopDao();

}
