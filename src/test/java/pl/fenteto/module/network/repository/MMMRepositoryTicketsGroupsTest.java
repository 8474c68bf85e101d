/*
 * Tests MMMRepository.ticketsGroupsDictFlow over an in-memory Room database. The repository and
 * its DictionaryRepository are created without constructors and filled by reflection. With no
 * TicketsGroupWDict row stored, the first emission must be an Either.Right wrapping an ErrorName.
 * With a row stored but the translation unable to run, the first emission must still be an
 * Either.Right.
 */
package pl.fenteto.module.network.repository;

import static org.junit.Assert.assertTrue;
import static testsupport.TestObjects.bare;
import static testsupport.TestObjects.set;

import android.util.Base64;

import androidx.room.Room;

import app.attributes.LobAttris;
import app.logarchive.LogManager;
import app.model2.Either;
import app.model2.ErrorName;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.fenteto.module.db_network.NetworkRoom;

/** The ticket groups of the sale screen come from the stored TicketsGroupWDict parameter. */
@RunWith(RobolectricTestRunner.class)
public class MMMRepositoryTicketsGroupsTest {
    /**
     * The repository over the given database. Its dictionary repository lacks its date helpers, so
     * reading the translation of the group names fails.
     */
    private static MMMRepository repository(NetworkRoom net) throws Exception {
        // Only the fields the flow touches are set, and the unconfined dispatcher keeps all work
        // on the calling thread, so runBlocking can wait for it.
        MMMRepository mmm = bare(MMMRepository.class);
        set(mmm, "lobAttriDao", net.transDataDao());
        set(mmm, "logRepository", new LogManager(null));
        set(mmm, "ioDispatcher", Dispatchers.getUnconfined());
        set(mmm, "ticketGroupsDict", new ArrayList<>());
        // The dictionary repository gets only its dispatcher, which is what makes the translation
        // step fail in the second test.
        DictionaryRepository dictionaries = bare(DictionaryRepository.class);
        set(dictionaries, "ioDispatcher", Dispatchers.getUnconfined());
        set(mmm, "dictionaryRepository", dictionaries);
        return mmm;
    }

    @Test
    public void aMissingTicketGroupsParameterReachesTheScreenAsAnError() throws Exception {
        NetworkRoom net = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), NetworkRoom.class).allowMainThreadQueries().build();
        MMMRepository mmm = repository(net);

        Object first = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> FlowKt.first(mmm.ticketsGroupsDictFlow(), c));

        // BuyTicketsViewModel shows an Either.Right as its error state.
        assertTrue(first instanceof Either.Right);
        assertTrue(((Either.Right<?, ?>) first).value instanceof ErrorName);
        net.close();
    }

    @Test
    public void aFailedTranslationOfTheGroupsReachesTheScreenAsAnError() throws Exception {
        NetworkRoom net = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), NetworkRoom.class).allowMainThreadQueries().build();
        // The stored payload is the Base64 form of a single group-name line, saved with a
        // plain-text mime type under the parameter's code.
        String blob = Base64.encodeToString("groupName:Bilety;index:1".getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> net.transDataDao()
                .insertLobAttrs(new ArrayList<>(List.of(new LobAttris("TicketsGroupWDict", blob, 1, "text/plain"))), c));
        MMMRepository mmm = repository(net);

        // toList collects every emission until the flow completes, so this test also needs the
        // flow to end after the error and not hang.
        List<?> results = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (s, c) -> FlowKt.toList(mmm.ticketsGroupsDictFlow(), new ArrayList<>(), c));

        assertTrue(results.get(0) instanceof Either.Right);
        net.close();
    }
}
