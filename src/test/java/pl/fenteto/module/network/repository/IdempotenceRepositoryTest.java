/*
 * Tests IdempotenceRepository over an in-memory Room database and reads rows back through the same
 * DAO the repository writes with. The first lookup of a service name must insert one blank record,
 * and later lookups must reuse it. Saving a request id and an operation gid must update that
 * record, and asking for the sub-client id with no stored token must throw.
 */
package pl.fenteto.module.network.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import androidx.room.Room;

import app.location.EncryptedPrefsStore;

import java.util.Collections;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.fenteto.module.db_network.NetworkRoom;
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.IdempotenceDao;
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.IdempotenceService;
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.RequestId;

@RunWith(RobolectricTestRunner.class)
public class IdempotenceRepositoryTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * allowMainThreadQueries lets the DAO run straight on the test thread, and each test instance
     * gets its own fresh database.
     */
    private final NetworkRoom db = Room.inMemoryDatabaseBuilder(context, NetworkRoom.class)
            .allowMainThreadQueries()
            .build();
    private final IdempotenceDao dao = db.idempotenceDao();
    private final IdempotenceRepository repository =
            new IdempotenceRepository(context, dao, new EncryptedPrefsStore(context));

    @After
    public void closeDatabase() {
        db.close();
    }

    @Test
    public void firstLookupOfAServiceStoresABlankRecordThatLaterLookupsFind() {
        IdempotenceService created = repository.getIdempotence("sale");
        assertEquals(new IdempotenceService("sale", "", 0, ""), created);
        assertEquals(Collections.singletonList(created), dao.getIdempotence("sale"));

        // The second lookup must find the stored row instead of inserting again, so the count
        // stays at one.
        repository.getIdempotence("sale");
        assertEquals(1, dao.getIdempotence("sale").size());
    }

    @Test
    public void savedRequestIdCounterAndOperationGidAreWrittenToTheRecord() throws Exception {
        IdempotenceService service = repository.getIdempotence("cards");

        // saveIdempotenceInfo is a suspend function, so runBlocking supplies the continuation and
        // waits for the write to finish before the DAO is read.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                repository.saveIdempotenceInfo(service, new RequestId("0720240506", 7), "GID-1", continuation));

        assertEquals(Collections.singletonList(new IdempotenceService("cards", "0720240506", 7, "GID-1")),
                dao.getIdempotence("cards"));
    }

    @Test
    public void clientIdWithoutASignedInTokenFails() {
        Exception thrown = assertThrows(Exception.class, repository::getSubClientId);
        assertEquals("Cannot fetch accountId. Empty token.", thrown.getMessage());
    }
}
