/*
 * Declares the reads and writes on stored historical stops: listing all, batch insert, clearing,
 * counting and two kinds of deletion.
 */
package history.db;

import app.base2.BaseDao;

import app.model.HistoricalStop;

import java.util.ArrayList;

public interface HistoricalStopDao extends BaseDao<HistoricalStop> {
    ArrayList getAll();

    void insert(HistoricalStop... historicalStopArr);

    void clear();

    void deleteOldest();

    void deleteByNameAndType(String name, String type);

    int getCount();
}
