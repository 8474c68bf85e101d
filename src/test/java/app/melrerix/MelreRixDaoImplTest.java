/*
 * Checks the DAO against an in-memory Room database built from the app's database class, with the
 * stop-on-route table created by raw SQL before any test runs. The helper stop builds rows that
 * differ in id, stop id, sequence, arrival hour and start flag, and seen copies a row with a new
 * last-seen flag. The suspend calls insertAll, getAll and deleteAll run through runBlocking, while
 * findStart, markSeen, findLastSeen and clearLastSeen are called directly. JUnit builds a new
 * instance for each test, so each test gets its own database, which is closed afterwards.
 */
package app.melrerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.room.Room;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.fenteto.spo.mob.mod_trip_planner.domain.db.CynoFen;

/** Runs the DAO over an in-memory database holding the table as the app database declares it. */
@RunWith(RobolectricTestRunner.class)
public class MelreRixDaoImplTest {
    /**
     * allowMainThreadQueries lets the direct, non-suspend DAO calls run on the test's own thread.
     */
    private final CynoFen db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CynoFen.class)
            .allowMainThreadQueries()
            .build();
    private final MelreRixDaoImpl dao = new MelreRixDaoImpl(db);

    {
        // This initializer runs after the field initializers above, so db already exists here. IF
        // NOT EXISTS leaves an existing table unchanged, and stop_on_route_id is the key that
        // inserts replace on.
        db.getOpenHelper().getWritableDatabase().execSQL("CREATE TABLE IF NOT EXISTS `stop_on_route_resources` ("
                + "`stop_on_route_id` INTEGER, `stop_id` INTEGER, `ride_id` INTEGER, `stop_sequence` INTEGER, "
                + "`stop_code` TEXT, `hours_of_arrival` INTEGER, `minutes_of_arrival` INTEGER, `latitude` REAL, "
                + "`longitude` REAL, `tolerance` INTEGER NOT NULL, `is_start` INTEGER NOT NULL, "
                + "`stop_description` TEXT, `route_description` TEXT, `stake_type_code` TEXT, "
                + "`last_seen` INTEGER NOT NULL, PRIMARY KEY(`stop_on_route_id`))");
    }

    @After
    public void closeDatabase() {
        db.close();
    }

    /**
     * Ride id is fixed at 77 and lastSeen starts false. Minutes are 5 only when hours is given, so
     * passing null hours leaves both arrival fields null.
     */
    private static MelreRixResource stop(long id, Integer stopId, Integer seq, Integer hours, boolean start) {
        return new MelreRixResource(id, stopId, 77L, seq, "C" + id, hours, hours == null ? null : 5,
                50.0 + id, 19.0, 30, start, "stop " + id, "route", "POLE", false);
    }

    /**
     * Every field is copied except lastSeen, which the argument replaces.
     */
    private static MelreRixResource seen(MelreRixResource r, boolean lastSeen) {
        return new MelreRixResource(r.melreRixId, r.stopId, r.rideId, r.stopSequence, r.stopCode, r.hoursOfArrival,
                r.minutesOfArrival, r.latitude, r.longitude, r.tolerance, r.isStart, r.stopDescription,
                r.routeDescription, r.stakeTypeCode, lastSeen);
    }

    /**
     * insertAll gets a mutable copy of the rows, and runBlocking passes in the continuation c.
     */
    private void insert(MelreRixResource... rows) throws Exception {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> dao.insertAll(new ArrayList<>(Arrays.asList(rows)), c));
    }

    /**
     * Called from Java, runBlocking returns Object, so the list needs an unchecked cast.
     */
    @SuppressWarnings("unchecked")
    private List<MelreRixResource> all() throws Exception {
        return (List<MelreRixResource>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> dao.getAll(c));
    }

    @Test
    public void insertReplacesRowsWithTheSameIdAndGetAllOrdersBySequenceNullsFirst() throws Exception {
        // The sequence is null and lastSeen is true, which checks how null columns are stored and
        // ordered.
        MelreRixResource sparse = new MelreRixResource(4L, null, null, null, null, null, null, null, null, 0,
                false, null, null, null, true);
        insert(stop(1, 10, 3, 8, true), stop(2, 20, 1, 9, false), sparse);
        // Id 1 again, so this row replaces the earlier one (stop 10, sequence 3) instead of adding
        // a duplicate.
        insert(stop(1, 11, 2, 8, true));
        // Order trace: sparse has a null sequence and comes first, then id 2 with sequence 1, then
        // the replaced id 1 with sequence 2. So sequences sort ascending with nulls first.
        assertEquals(Arrays.asList(sparse, stop(2, 20, 1, 9, false), stop(1, 11, 2, 8, true)), all());
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> dao.deleteAll(c));
        assertEquals(0, all().size());
    }

    @Test
    public void findStartMatchesTheFlagAndNeedsBothArrivalFields() throws Exception {
        insert(stop(1, 10, 1, null, true), stop(2, 20, 2, 9, false));
        // The only start row has null arrival fields, so no start is found.
        assertNull(dao.findStart(true));
        assertEquals(stop(2, 20, 2, 9, false), dao.findStart(false));
        insert(stop(3, 30, 3, 7, true));
        assertEquals(stop(3, 30, 3, 7, true), dao.findStart(true));
    }

    @Test
    public void markSeenAddsMarksByStopIdUntilClearLastSeen() throws Exception {
        MelreRixResource a = stop(1, 10, 1, 8, true);
        MelreRixResource b = stop(2, 20, 2, 9, false);
        insert(a, b);
        assertNull(dao.findLastSeen());
        // No row has stop id 99, so nothing gets marked.
        dao.markSeen(99);
        assertNull(dao.findLastSeen());
        dao.markSeen(20);
        assertEquals(seen(b, true), dao.findLastSeen());
        // Marking a second stop id adds a mark and leaves the first one in place, so both rows now
        // carry the flag.
        dao.markSeen(10);
        assertEquals(Arrays.asList(seen(a, true), seen(b, true)), all());
        dao.clearLastSeen();
        assertNull(dao.findLastSeen());
        // clearLastSeen resets every flag, which brings back the rows exactly as inserted.
        assertEquals(Arrays.asList(a, b), all());
    }
}
