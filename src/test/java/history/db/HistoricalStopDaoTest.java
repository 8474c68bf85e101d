/*
 * Robolectric tests of the HistoricalStopDao on an in-memory Room CynoFen database. JUnit creates
 * a new test instance for each test method, so each test starts with an empty database, which is
 * closed afterwards. The tests cover insert with generated and duplicate ids, the count that skips
 * nameless rows, deleteOldest by smallest id, deleteByNameAndType, and update by id.
 */
package history.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.database.sqlite.SQLiteConstraintException;

import androidx.room.Room;

import app.model.HistoricalStop;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.fenteto.spo.mob.mod_trip_planner.domain.db.CynoFen;

@RunWith(RobolectricTestRunner.class)
public class HistoricalStopDaoTest {
    /**
     * allowMainThreadQueries lets the DAO run synchronously on the test thread without Room's
     * main-thread check failing.
     */
    private final CynoFen db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CynoFen.class)
            .allowMainThreadQueries()
            .build();
    private final HistoricalStopDao dao = db.historicalStopDao();

    @After
    public void closeDatabase() {
        db.close();
    }

    private static HistoricalStop stop(Long id, String type, String name) {
        // Builds a stop in which only the id, type and name vary; the other fields are fixed so
        // that equals compares full rows.
        return new HistoricalStop(id, type, name, "desc " + name, "item " + name, 3, 50.06, 19.94, "Krak\u00f3w");
    }

    @SuppressWarnings("unchecked")
    private List<HistoricalStop> all() {
        return dao.getAll();
    }

    @Test
    public void everyColumnRoundTripsAndDuplicateIdIsRefused() {
        HistoricalStop full = stop(7L, "STOP", "Rondo");
        HistoricalStop sparse = new HistoricalStop(null, null, null, null, null, null, -1.5, 2.25, null);
        dao.insert(full, sparse);
        // The null id is generated as 8, one above the largest existing id 7. The list comes back
        // in id order.
        assertEquals(Arrays.asList(full, new HistoricalStop(8L, null, null, null, null, null, -1.5, 2.25, null)), all());
        // Inserting id 7 a second time throws a constraint error, and the count of 2 at 391 shows
        // the failed insert added nothing.
        assertThrows(SQLiteConstraintException.class, () -> dao.insert(stop(7L, "POI", "Other")));
        assertEquals(2, all().size());
    }

    @Test
    public void countSkipsNamelessRowsAndOldestIsTheSmallestId() {
        dao.insert(stop(5L, "STOP", "B"), stop(2L, "STOP", "A"), stop(9L, "POI", null));
        // Only 2 of the 3 rows are counted, because row 9 has a null name.
        assertEquals(2, dao.getCount());
        dao.deleteOldest();
        // The first deleteOldest removed id 2, the smallest, even though it was inserted second.
        assertEquals(Arrays.asList(stop(5L, "STOP", "B"), stop(9L, "POI", null)), all());
        dao.deleteOldest();
        dao.deleteOldest();
        dao.deleteOldest();
        // After the rows with ids 5 and 9 are deleted, the extra deleteOldest runs on an empty
        // table without error and the count is 0.
        assertEquals(0, dao.getCount());
    }

    @Test
    public void deleteNeedsBothNameAndTypeToMatch() {
        dao.insert(stop(1L, "STOP", "12"), stop(2L, "POI", "12"), stop(3L, "STOP", "13"));
        dao.deleteByNameAndType("12", "STOP");
        dao.deleteByNameAndType("13", "POI");
        // A null name matches no row and deletes nothing.
        dao.deleteByNameAndType(null, "STOP");
        assertEquals(Arrays.asList(stop(2L, "POI", "12"), stop(3L, "STOP", "13")), all());
    }

    @Test
    public void updateRewritesTheRowWithTheSameId() {
        dao.insert(stop(4L, "STOP", "Old"));
        dao.update(stop(4L, "POI", "New"));
        // Updating an id that does not exist (40) neither adds a row nor changes row 4.
        dao.update(stop(40L, "POI", "Missing"));
        assertEquals(Arrays.asList(stop(4L, "POI", "New")), all());
    }
}
