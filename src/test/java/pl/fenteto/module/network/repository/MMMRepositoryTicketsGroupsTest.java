package pl.fenteto.module.network.repository;

import static org.junit.Assert.assertTrue;
import static testsupport.TestObjects.bare;
import static testsupport.TestObjects.set;

import androidx.room.Room;

import app.logarchive.LogManager;
import app.model2.Either;
import app.model2.ErrorName;

import java.util.ArrayList;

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
    @Test
    public void aMissingTicketGroupsParameterReachesTheScreenAsAnError() throws Exception {
        NetworkRoom net = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), NetworkRoom.class).allowMainThreadQueries().build();
        MMMRepository mmm = bare(MMMRepository.class);
        set(mmm, "lobAttriDao", net.transDataDao());
        set(mmm, "logRepository", new LogManager(null));
        set(mmm, "ioDispatcher", Dispatchers.getUnconfined());
        set(mmm, "ticketGroupsDict", new ArrayList<>());

        Object first = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> FlowKt.first(mmm.ticketsGroupsDictFlow(), c));

        // BuyTicketsViewModel shows an Either.Right as its error state.
        assertTrue(first instanceof Either.Right);
        assertTrue(((Either.Right<?, ?>) first).value instanceof ErrorName);
        net.close();
    }
}
