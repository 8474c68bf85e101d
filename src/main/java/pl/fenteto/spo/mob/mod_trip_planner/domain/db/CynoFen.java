/*
 * Room database declaration whose only data access is HistoricalStopDao.
 */
package pl.fenteto.spo.mob.mod_trip_planner.domain.db;

import androidx.room.RoomDatabase;

import history.db.HistoricalStopDao;

public abstract class CynoFen extends RoomDatabase {

    public abstract HistoricalStopDao historicalStopDao();

}
