/*
 * Exercises the idempotence DAO on a fresh in-memory Room database, built before each test and
 * closed after it. Suspending DAO calls run to completion through await, while insertMain and
 * deleteAll are called directly as blocking methods. Rows are read back by service name, which the
 * tests show acts as each row's key for replace, update and delete.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.idempotence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;

import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.fenteto.module.db_network.NetworkRoom;

@RunWith(RobolectricTestRunner.class)
public class IdempotenceDaoTest {
    private NetworkRoom db;
    private IdempotenceDao dao;

    @Before
    public void openDatabase() {
        // In memory, so no row survives from one test to the next. Main-thread queries are allowed
        // because the test thread calls blocking DAO methods directly.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), NetworkRoom.class)
                .allowMainThreadQueries()
                .build();
        dao = db.idempotenceDao();
    }

    @After
    public void closeDatabase() {
        db.close();
    }

    private static void await(Function1<Continuation<? super kotlin.Unit>, Object> call) throws InterruptedException {
        // Runs one suspending DAO call, given as a function of its continuation, to completion and
        // discards its result.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.invoke(continuation));
    }

    private List<IdempotenceService> rows(String name) {
        return dao.getIdempotence(name);
    }

    @Test
    public void insertReplacesTheRowWithTheSameNameAndBindsEveryColumnInPlace() throws Exception {
        await(c -> dao.insert(new IdempotenceService("sale", "req-1", 1, "gid-1"), c));
        await(c -> dao.insert(new IdempotenceService("sale", "req-2", 7, "gid-2"), c));

        // A single row holding every value of the second insert, such as caller id 7 and gid-2,
        // shows the same name replaced the row and each column is bound to its own field.
        assertEquals(Collections.singletonList(new IdempotenceService("sale", "req-2", 7, "gid-2")), rows("sale"));
    }

    @Test
    public void updateAndDeleteFindTheRowByNameAndLeaveOthersAlone() throws Exception {
        // The array overload inserts both rows in one call.
        await(c -> dao.insert(new IdempotenceService[]{
                new IdempotenceService("sale", "req-1", 1, "gid-1"),
                new IdempotenceService("cards", "req-9", 9, "gid-9")}, c));

        // update finds the row by its name and overwrites the other three fields.
        await(c -> dao.update(new IdempotenceService("sale", "req-3", 3, "gid-3"), c));
        assertEquals(Collections.singletonList(new IdempotenceService("sale", "req-3", 3, "gid-3")), rows("sale"));

        // delete matches on the name only, whatever the other fields hold
        await(c -> dao.delete(new IdempotenceService("sale", "other", 0, "other"), c));
        assertTrue(rows("sale").isEmpty());
        // The cards row is untouched by both the update and the delete on sale.
        assertEquals(Collections.singletonList(new IdempotenceService("cards", "req-9", 9, "gid-9")), rows("cards"));
    }

    @Test
    public void columnUpdatesTouchOnlyTheirColumnOfTheNamedRow() throws Exception {
        await(c -> dao.insert(new IdempotenceService[]{
                new IdempotenceService("sale", "req-1", 1, "gid-1"),
                new IdempotenceService("cards", "req-9", 9, "gid-9")}, c));

        // Each column update takes the new value first and the service name second.
        await(c -> dao.updatePrevRequestId("req-2", "sale", c));
        await(c -> dao.updateCallerId(5, "sale", c));
        await(c -> dao.updatePrevOperationSPOGID("gid-2", "sale", c));
        // an unknown service name changes nothing and raises nothing
        await(c -> dao.updateCallerId(42, "nobody", c));

        // All three column changes landed on sale, and the update aimed at nobody changed no row.
        assertEquals(Collections.singletonList(new IdempotenceService("sale", "req-2", 5, "gid-2")), rows("sale"));
        assertEquals(Collections.singletonList(new IdempotenceService("cards", "req-9", 9, "gid-9")), rows("cards"));
    }

    @Test
    public void deleteAllEmptiesTheTableAndTheStatementCanBeReused() throws Exception {
        // insertMain and deleteAll are not suspending, so they run on the test thread without
        // await.
        dao.insertMain(new IdempotenceService("sale", "req-1", 1, "gid-1"));
        dao.deleteAll();
        assertTrue(rows("sale").isEmpty());

        // A second insert and deleteAll round shows the delete works again after its first use.
        dao.insertMain(new IdempotenceService("sale", "req-2", 2, "gid-2"));
        dao.deleteAll();
        assertTrue(rows("sale").isEmpty());
    }
}
