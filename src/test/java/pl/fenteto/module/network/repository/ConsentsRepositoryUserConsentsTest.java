package pl.fenteto.module.network.repository;

import static org.junit.Assert.assertEquals;
import static testsupport.TestObjects.bare;

import app.claim.model.Consent;
import app.dates.DateUtils2;
import app.model2.Either;
import com.google.gson.Gson;
import di.AppComponent;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.SpoApiCli;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.ClientConsentsV2Response;
import retrofit2.Response;
import testsupport.FakeServers;
import testsupport.TestApp;
import testsupport.TestObjects;

/** The consents screen shows one entry per consent: the ACTIVE one, else the one valid the longest. */
@RunWith(RobolectricTestRunner.class)
public class ConsentsRepositoryUserConsentsTest {
    private static Consent consent(int id, String status, String end) {
        return new Consent("desc", end, "2024-01-01T00:00:00+0100", status, "REG", id, 1, null, id * 10,
                false, false, 5, false, null);
    }

    // offsets written +0100: the JVM SimpleDateFormat under Robolectric does not read "+01:00" with ZZZZZ as Android does
    @Test
    public void duplicatesCollapseToTheActiveOrLatestEndingEntrySortedById() throws Exception {
        ConsentsRepository repository = bare(ConsentsRepository.class);
        Field dates = ConsentsRepository.class.getDeclaredField("dateUtils");
        dates.setAccessible(true);
        dates.set(repository, bare(DateUtils2.class));
        Consent rejected7 = consent(7, "REJECTED", "2029-01-01T00:00:00+0100");
        Consent active7 = consent(7, "ACTIVE", "2026-01-01T00:00:00+0100");
        Consent early3 = consent(3, "INACTIVE", "2025-01-01T00:00:00+0100");
        Consent late3 = consent(3, "INACTIVE", "2028-06-01T00:00:00+0100");
        List<Consent> shown = repository.processUserConsents(Arrays.asList(rejected7, early3, active7, late3));
        assertEquals(Arrays.asList(late3, active7), shown);
    }

    /** The consents of the account signed in, as the consents screen fetches them with its cache time. */
    private static List<Consent> consentsOf(AppComponent component, int account) throws Exception {
        TestObjects.signIn(component, "{\"clientAccountId\":" + account + "}");
        Object fetched = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                FlowKt.first(component.consentsRepositoryProvider.get().clientConsentsSOR(10000L), c));
        return ((Either.Left<List<Consent>, ?>) fetched).value;
    }

    /** A second account signed in within the cache time gets its own consents, not the first account's. */
    @Test
    @Config(application = TestApp.class)
    public void anotherAccountSignedInWithinTheCacheTimeGetsItsOwnConsents() throws Exception {
        AppComponent component = (AppComponent) ((TestApp) RuntimeEnvironment.getApplication()).generatedComponent();
        // The server answers each account with one consent whose id is the account's.
        FakeServers.answer(SpoApiCli.class, "clientconsentsV2", a -> Response.success(new Gson().fromJson(
                "{\"_embedded\":{\"sPOClientConsentV2ResourceList\":[{\"clientConsentId\":" + a[10] + "}]}}",
                ClientConsentsV2Response.class)));

        assertEquals(Integer.valueOf(1), consentsOf(component, 1).get(0).clientConsentId);
        assertEquals(Integer.valueOf(2), consentsOf(component, 2).get(0).clientConsentId);
    }
}
