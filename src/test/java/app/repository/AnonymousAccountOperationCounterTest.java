/*
 * Runs the anonymous account creation coroutine from a counter of 99, and checks the sender's
 * counter after each attempt. There are two attempts before a consents attribute is stored and one
 * after it. An IdempotentRequestSender is assembled from an in-memory NetworkRoom, a bare
 * MMMRepository given that database's attribute DAO, and a SpoApiCac proxy whose every method
 * returns null. Each attempt runs under runBlocking and any exception it throws is swallowed, so
 * the counter value left on the sender is the only result checked.
 */
package app.repository;

import static org.junit.Assert.assertEquals;
import static testsupport.TestObjects.bare;
import static testsupport.TestObjects.set;

import android.content.Context;
import androidx.lifecycle.MutableLiveData;
import androidx.room.Room;
import app.attributes.AdditionalAttri2;
import app.config.loader.EncryptedConfigLoader;
import app.config.loader.PropertiesReader;
import app.convert.Converter;
import app.dates.DateUtils2;
import app.instance.UserManager;
import app.location.EncryptedPrefsStore;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowCollector;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import pl.fenteto.module.db_network.NetworkRoom;
import pl.fenteto.module.network.repository.IdempotenceRepository;
import pl.fenteto.module.network.repository.MMMRepository;
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.IdempotenceManager;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.SpoApiCac;

/**
 * The anonymous account's operation id carries a two-digit counter that the id builder reports
 * back (00 after 99); the sender keeps the reported value, in the V1 and in the V3 (consents) form.
 * The settings stay empty, so each attempt ends before the request, after the id is built.
 */
@RunWith(RobolectricTestRunner.class)
public class AnonymousAccountOperationCounterTest {
    @Test
    public void counterKeepsTheValueTheIdBuilderReports() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // allowMainThreadQueries lets the DAO calls run on the test thread; the database is closed
        // once the last assertion has passed.
        NetworkRoom net = Room.inMemoryDatabaseBuilder(context, NetworkRoom.class).allowMainThreadQueries().build();
        MMMRepository mmm = bare(MMMRepository.class);
        set(mmm, "additionalAttriDao", net.additionalAttriDao());
        EncryptedConfigLoader loader = new EncryptedConfigLoader(context, new Converter(null), new MutableLiveData<>());
        IdempotentRequestSender sender = new IdempotentRequestSender(
                new IdempotenceRepository(context, net.idempotenceDao(), new EncryptedPrefsStore(context)),
                new IdempotenceManager("1", "SIM"), new PropertiesReader(loader, new MutableLiveData<>()),
                bare(UserManager.class), bare(DateUtils2.class), mmm,
                (SpoApiCac) Proxy.newProxyInstance(SpoApiCac.class.getClassLoader(), new Class<?>[]{SpoApiCac.class}, (p, m, a) -> null), null);

        // Worked trace: 99 becomes 0 on the first attempt, then 0 becomes 1 on the second, so the
        // counter keeps two digits.
        sender.counter = 99;
        attempt(sender);
        assertEquals("V1: 99 wraps to 00", 0, sender.counter);
        attempt(sender);
        assertEquals(1, sender.counter);

        // The consents attribute is written through the same DAO that was set on the
        // MMMRepository, and the counter is then reset to 99 so the wrap is checked again in this
        // state.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                net.additionalAttriDao().insertAll(new ArrayList<>(List.of(new AdditionalAttri2("CAAConsents", "true"))), continuation));
        sender.counter = 99;
        attempt(sender);
        assertEquals("V3: 99 wraps to 00", 0, sender.counter);
        net.close();
    }

    private static void attempt(IdempotentRequestSender sender) {
        // The collector drops every value it receives and returns Unit, because only the counter
        // left on the sender is checked.
        FlowCollector<String> ignore = (value, continuation) -> kotlin.Unit.INSTANCE;
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                    CreateAnonymousAccountCoroutineKt.CreateAnonymousAccountCoroutine(
                            sender, ignore, "reg-1", Collections.emptyList(), continuation));
        } catch (Exception expected) {
            // no token and no settings here: the attempt stops after the operation id is built
        }
    }
}
