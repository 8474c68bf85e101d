/*
 * Tests the attribute DAOs of NetworkRoom on an in-memory database. Rows are inserted through the
 * suspend insert methods and read back from the first emission of each observe flow. Rows sharing
 * a code replace one another, with the later insert winning, and an id of zero gets a generated
 * id.
 */
package pl.fenteto.module.network.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;

import app.attributes.AdditionalAttri2;
import app.attributes.LobAttris;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.fenteto.module.db_network.NetworkRoom;

@RunWith(RobolectricTestRunner.class)
public class NetworkAttributesDaoTest {
    private final NetworkRoom db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), NetworkRoom.class)
            .allowMainThreadQueries()
            .build();

    @After
    public void closeDatabase() {
        db.close();
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> firstOf(Flow flow) throws InterruptedException {
        // Blocks until the flow's first emission, the current query result, and casts it unchecked
        // to the caller's element type.
        return (List<T>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.first(flow, continuation));
    }

    @Test
    public void lobAttributeIsOnePerCodeWithAGeneratedIdForIdZero() throws Exception {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                db.transDataDao().insertLobAttrs(new ArrayList<>(Arrays.asList(
                        new LobAttris("logo", "AAAA", 0, "image/png"),
                        new LobAttris("terms", "CCCC", 0, "text/html"),
                        new LobAttris("logo", "BBBB", 0, "image/svg+xml"))), continuation));

        // the unique index on lobCode lets the later row replace the earlier one
        List<LobAttris> logos = firstOf(db.transDataDao().observeLobAttrsByCode("logo"));
        assertEquals(1, logos.size());
        LobAttris logo = logos.get(0);
        // Using logo.id takes the generated id from the row itself, so only the code, data and
        // mime type are really compared.
        assertEquals(new LobAttris("logo", "BBBB", logo.id, "image/svg+xml"), logo);
        List<LobAttris> terms = firstOf(db.transDataDao().observeLobAttrsByCode("terms"));
        // Id zero was not stored as given, and each row got its own generated id.
        assertNotEquals(0, terms.get(0).id);
        assertNotEquals(terms.get(0).id, logo.id);

        // Called without runBlocking, so it takes no continuation and runs directly on the test
        // thread.
        db.transDataDao().deleteAll();
        assertTrue(firstOf(db.transDataDao().observeLobAttrsByCode("terms")).isEmpty());
    }

    @Test
    public void additionalAttributeWithTheSameCodeIsReplaced() throws Exception {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                db.additionalAttriDao().insertAll(new ArrayList<>(Arrays.asList(
                        new AdditionalAttri2("minAmount", "100"),
                        new AdditionalAttri2("minAmount", "200"),
                        new AdditionalAttri2("maxAmount", "900"))), continuation));

        // Of the two minAmount rows in one insert, only the later value, 200, is kept.
        assertEquals(Collections.singletonList(new AdditionalAttri2("minAmount", "200")),
                firstOf(db.additionalAttriDao().observeByCode("minAmount")));
    }
}
