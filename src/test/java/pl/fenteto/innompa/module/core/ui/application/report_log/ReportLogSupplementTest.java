/*
 * Builds a ReportLogViewModel over a real ClaimSubmitHandler whose claim API and idempotence DAO
 * are dynamic proxies. It maps one claim into the view model's UI state, then collects every state
 * of updateClaim for a supplement text. The claim API proxy records each request into sent and
 * returns serverAnswer, which a test sets before it calls supplement(). The helper returns the
 * collected states so each test can check them. Both coroutine steps run inside runBlocking, and
 * the handler is given the unconfined dispatcher.
 */
package pl.fenteto.innompa.module.core.ui.application.report_log;

import static org.junit.Assert.assertEquals;
import static testsupport.TestObjects.bare;
import static testsupport.TestObjects.signIn;

import android.content.Context;

import app.attachment.UpdateClaimUseCase;
import app.claim.model.ReportLogModel;
import app.claim.model.ReportLogUiModel;
import app.location.EncryptedPrefsStore;
import app.logarchive.LogManager;
import app.logarchive.TimeRepository;
import app.reportlog.work.ClaimUpdateState;
import app.reportlog.work.MapReportLogToUiContinuation;
import app.reportlog.work.ReportLogCallsKt;
import app.repository.ClaimSubmitHandler;

import java.lang.reflect.Field;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.fenteto.module.network.repository.IdempotenceRepository;
import pl.fenteto.module.network.repository.UserAccountRepository;
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.IdempotenceDao;
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.IdempotenceManager;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.claskup.SpoApiClaSkup;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.claskup.pojo.ClaimOperationsRequest;

import retrofit2.Response;

import truetime.TrueTimeClient;

/** The application details screen: the chosen claim is shown and the user's additional information is sent for it. */
@RunWith(RobolectricTestRunner.class)
public class ReportLogSupplementTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Every ClaimOperationsRequest the claim API proxy receives, in call order; the success test
     * compares it to one expected request.
     */
    private final List<ClaimOperationsRequest> sent = new ArrayList<>();
    /**
     * Returned by the claim API proxy for every call. It is a success with a null body unless a
     * test replaces it before calling supplement().
     */
    private Response<?> serverAnswer = Response.success(null);

    /**
     * Implements every method of the interface with one lambda that sees only the call's
     * arguments, not which method was called.
     */
    @SuppressWarnings("unchecked")
    private static <T> T api(Class<T> type, java.util.function.Function<Object[], Object> answer) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> answer.apply(a));
    }

    @Test
    public void aRefusedSupplementEndsInTheErrorState() throws Exception {
        // A 400 answer with an empty body makes the handler's send come back refused.
        serverAnswer = Response.error(400, okhttp3.ResponseBody.create(null, ""));
        List<Object> states = supplement();
        // Exactly two states: Pending, then an Error. Error is matched by class alone, so its
        // contents are not checked.
        assertEquals(2, states.size());
        assertEquals(ClaimUpdateState.Pending.INSTANCE, states.get(0));
        assertEquals(ClaimUpdateState.Error.class, states.get(1).getClass());
    }

    @Test
    public void theOpenedClaimIsShownAndTheAddedTextIsSentAsASupplementOfThatClaim() throws Exception {
        List<Object> states = supplement();
        // 15 is the claim id from the model, 77 is the clientAccountId stored by signIn, then the
        // typed text. The fourth field is compared literally.
        assertEquals(Collections.singletonList(new ClaimOperationsRequest(15, 77, "Ticket number 123", "Supplem")), sent);
        assertEquals(2, states.size());
        assertEquals(ClaimUpdateState.Pending.INSTANCE, states.get(0));
        assertEquals(ClaimUpdateState.Ready.INSTANCE, states.get(1));
    }

    private List<Object> supplement() throws Exception {
        // Stores a signed-in account with clientAccountId 77, the id the expected request carries.
        signIn(context, "{\"clientAccountId\":77}");
        UserAccountRepository accounts = bare(UserAccountRepository.class);
        // The bare repository's private context field is filled by reflection so it can read the
        // stored account.
        Field contextField = UserAccountRepository.class.getDeclaredField("context");
        contextField.setAccessible(true);
        contextField.set(accounts, context);
        // Takes a[3] as the request, so the called API method must carry it as its fourth
        // argument. Any other shape throws on the index or on the cast.
        SpoApiClaSkup claimApi = api(SpoApiClaSkup.class, a -> {
            sent.add((ClaimOperationsRequest) a[3]);
            return serverAnswer;
        });
        // Calls with more than one argument get Unit. Every other call gets an empty list,
        // including a no-argument call, where the proxy passes a as null.
        IdempotenceDao dao = api(IdempotenceDao.class, a -> a != null && a.length > 1 ? Unit.INSTANCE : Collections.emptyList());
        LogManager logs = new LogManager(null);
        // TimeRepository gets an executor that drops every task handed to it. The handler runs on
        // Dispatchers.Unconfined, so the send continues on the thread that runBlocking blocks.
        ClaimSubmitHandler handler = new ClaimSubmitHandler(claimApi, new IdempotenceManager("A", "123"),
                new IdempotenceRepository(context, dao, bare(EncryptedPrefsStore.class)),
                new TimeRepository(logs, TrueTimeClient.build(), ExecutorsKt.from(t -> { })), Dispatchers.getUnconfined());
        ReportLogViewModel model = new ReportLogViewModel(new reportlog.ReportLogRepository(),
                new UpdateClaimUseCase(handler, accounts), null, null, null, new app.resources.StringResources(context),
                null, new EncryptedPrefsStore(context));
        // The constructor does not take the logger, so it is assigned afterwards, before any call
        // on the model.
        model.logRepository = logs;
        ReportLogModel claim = new ReportLogModel(15, "Delayed bus", 2, Collections.emptyList(), "01.12.2026", "The bus was late",
                "", "", true, "Sent", 0, "R-15", "Claim", "email", "none", "Jan Kowalski", "jan@example.com", "Refund",
                "SEND", "Sent to the carrier", 300);

        // Invokes the claim-to-UI mapping continuation directly and blocks until it returns, so
        // reportLogsState is set before it is read.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> new MapReportLogToUiContinuation(claim, model, null).invoke(scope, cont));
        ReportLogUiModel shown = model.reportLogsState.getValue();
        assertEquals("Delayed bus", shown.getTitle());
        assertEquals("Sent to the carrier", shown.getStatus());
        // The first input filter caps user text at 300 characters, the last value passed to the
        // claim model.
        assertEquals(300, ((android.text.InputFilter.LengthFilter) shown.getUserInputFilters()[0]).getMax());

        List<Object> states = new ArrayList<>();
        // toList gathers every state the updateClaim flow emits into states, and runBlocking
        // returns only when the flow completes.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> FlowKt.toList(ReportLogCallsKt.updateClaim(model, "Ticket number 123"), states, cont));
        return states;
    }
}
