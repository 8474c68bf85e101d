/*
 * Tests UserAccountRepository.migrateAnonymousToPersonalAccount with the repository wired by
 * reflection to proxy API clients. Creating the individual client answers with a Location header
 * ending in 55, and every other proxied call records its fourth argument, the request object, in
 * sent. Each test checks the last status the flow emits and the requests sent, in order. A
 * successful type change must be followed by the consent, and a refused one must leave the change
 * as the only request.
 */
package pl.fenteto.module.network.repository;

import static org.junit.Assert.assertEquals;
import static testsupport.TestObjects.bare;
import static testsupport.TestObjects.set;
import static testsupport.TestObjects.signIn;

import android.content.Context;
import app.dates.DateUtils2;
import app.ixmenix.AppAnalytics;
import app.location.EncryptedPrefsStore;
import app.logarchive.LogManager;
import app.logarchive.TimeRepository;
import app.user.User;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.flow.FlowKt;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.IdempotenceDao;
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.IdempotenceManager;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.SpoApiCac;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ActionsOnCATypeRequest;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ClientOnboardingRequest;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.SpoApiCli;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.ClientConsentRequest;
import retrofit2.Response;
import truetime.TrueTimeClient;

/** Migrating an anonymous account: once the new client exists, the account is turned personal and the accepted consents are sent. */
@RunWith(RobolectricTestRunner.class)
public class MigrateToPersonalAccountTypeTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Holds the request objects captured by the proxies, in call order; JUnit makes a new instance
     * for each test, so every test starts with an empty list.
     */
    private final List<Object> sent = new ArrayList<>();

    /** The account repository over faked servers: the new client is created as /clients/55, the account type change is answered with {@code typeChange}. */
    private UserAccountRepository accounts(Object typeChange) throws Exception {
        // Stores a sign-in carrying account id 77, which the type-change request must later hold
        // as its client account id.
        signIn(context, "{\"clientAccountId\":77}");
        // The idempotence DAO proxy reports no stored record for any service and answers every
        // other call with Unit.
        IdempotenceDao dao = (IdempotenceDao) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {IdempotenceDao.class},
                (p, m, a) -> m.getName().equals("getIdempotence") ? Collections.emptyList() : Unit.INSTANCE);
        UserAccountRepository accounts = bare(UserAccountRepository.class);
        set(accounts, "context", context);
        set(accounts, "idempotenceManager", new IdempotenceManager("A", "123"));
        set(accounts, "idempotenceRepository", new IdempotenceRepository(context, dao, bare(EncryptedPrefsStore.class)));
        set(accounts, "timeRepository", new TimeRepository(new LogManager(null), TrueTimeClient.build(), ExecutorsKt.from(t -> { })));
        set(accounts, "dateUtils", bare(DateUtils2.class));
        set(accounts, "logRepository", new LogManager(new AppAnalytics(FirebaseCrashlytics.getInstance(), FirebaseAnalytics.getInstance())));
        set(accounts, "ioDispatcher", Dispatchers.getUnconfined());
        set(accounts, "spoApiCli", Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {SpoApiCli.class}, (p, m, a) -> {
            if (m.getName().equals("createNewIndividualClient")) {
                // Returns an empty body with a Location header; the change and consent assertions
                // show the new client id 55 is taken from this header.
                return Response.success(ResponseBody.create("", MediaType.get("application/json")), Headers.of("Location", "/clients/55"));
            }
            sent.add(a[3]);
            return Response.success(null);
        }));
        set(accounts, "spoApiCac", Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {SpoApiCac.class}, (p, m, a) -> {
            // Records the type-change request, then answers with the response the test chose,
            // which decides whether consents are sent afterwards.
            sent.add(a[3]);
            return typeChange;
        }));
        return accounts;
    }

    /** Migrates to the personal account type, accepting the rules, and gives the last status. */
    private static Object migrate(UserAccountRepository accounts) throws Exception {
        // This is the accepted rules consent, and the consent request must carry its consent id,
        // 4.
        ClientOnboardingRequest.ClientConsent rules = new Gson().fromJson("{\"consentValidityStart\":\"2026-01-01\","
                + "\"consentStatus\":\"ACTIVE\",\"consentType\":\"REG\",\"consentId\":4,\"consentVerId\":2}", ClientOnboardingRequest.ClientConsent.class);

        // lastOrNull collects the whole status flow and keeps its final status, or null if nothing
        // was emitted.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> FlowKt.lastOrNull(
                accounts.migrateAnonymousToPersonalAccount(new User(), Collections.singletonList(rules)), c));
    }

    @Test
    public void theNewClientGetsTheAccountTypeChangeAndTheConsents() throws Exception {
        Object last = migrate(accounts(Response.success(null)));

        assertEquals(UserAccountRepository.ApiMessage.ProcessStatus.PROCESSING_DONE_SUCCES, last);
        // Exactly two requests are expected: the type change first, then one consent for the
        // single accepted rule.
        assertEquals(2, sent.size());
        ActionsOnCATypeRequest change = (ActionsOnCATypeRequest) sent.get(0);
        assertEquals("AnToPers", change.getCaActionType());
        assertEquals(77, change.getClientAccountId());
        assertEquals(55, change.getClientId());
        ClientConsentRequest consent = (ClientConsentRequest) sent.get(1);
        assertEquals(55, consent.getClientId());
        assertEquals(4, consent.getConsentId());
    }

    @Test
    public void aRefusedAccountTypeChangeEndsTheMigrationAsFailed() throws Exception {
        // A 500 answer to the type change must end the flow as failed.
        Object last = migrate(accounts(Response.error(500, ResponseBody.create("", MediaType.get("application/json")))));

        assertEquals(UserAccountRepository.ApiMessage.ProcessStatus.PROCESSING_DONE_FAILURE, last);
        // Only the type-change request was recorded, so no consent goes out after a refused
        // change.
        assertEquals(1, sent.size());
    }
}
