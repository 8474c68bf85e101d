/*
 * Checks that the account screen's PIN check leads on to anonymisation only for a PIN the backend
 * accepts. AccountViewModel gets a real PinRepository whose SpoApiCac is a dynamic proxy that
 * records each request and answers accepted or rejected according to verdict, and whose
 * IdempotenceDao proxy holds no stored entries. check() runs checkPinJob to the end and then
 * drains the main looper. The steps are ordered: first no account, then a signed-in account with a
 * rejected PIN, then an accepted PIN. Requests therefore pile up in sent, with index 0 for the
 * rejected PIN and index 1 for the accepted one.
 */
package pl.fenteto.innompa.module.core.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestObjects.bare;
import static testsupport.TestObjects.signIn;

import android.content.Context;
import android.os.Looper;
import app.account.AccountViewModelCallsKt;
import app.instance.UserManager;
import app.location.EncryptedPrefsStore;
import app.logarchive.LogManager;
import app.model2.UiState;
import app.solbenex.TicketHandlerRepository;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import menu.MenuNavigator;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import pl.fenteto.module.network.repository.*;
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.IdempotenceDao;
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.IdempotenceManager;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.SpoApiCac;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ActionOnPinRequest;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ActionOnPinResponse;
import pl.fenteto.innompa.module.core.ui.account.AccountViewModel.PinState;
import retrofit2.Response;

/** Anonymisation starts from the account screen's PIN pad: only a PIN the backend accepts is handed on to the anonymize call. */
@RunWith(RobolectricTestRunner.class)
public class AccountAnonymizePinGateTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Every request the API proxy receives, in call order.
     */
    private final List<ActionOnPinRequest> sent = new ArrayList<>();
    /**
     * Read by the API proxy at call time, so each step can flip the backend's answer.
     */
    private boolean verdict;

    private AccountViewModel model() throws Exception {
        UserAccountRepository accounts = bare(UserAccountRepository.class);
        // The repository's private context field is set by reflection to the application context
        // that signIn later writes the account into.
        Field f = UserAccountRepository.class.getDeclaredField("context");
        f.setAccessible(true);
        f.set(accounts, context);
        IdempotenceDao dao = (IdempotenceDao) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {IdempotenceDao.class},
                (p, m, a) -> m.getName().equals("getIdempotence") ? Collections.emptyList() : Unit.INSTANCE);
        SpoApiCac api = (SpoApiCac) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {SpoApiCac.class}, (p, m, a) -> {
            // Every API method called is taken to carry an ActionOnPinRequest as its first
            // argument. The answer's code is 0 when accepted and 1 otherwise.
            sent.add((ActionOnPinRequest) a[0]);
            return Response.success(new ActionOnPinResponse(verdict ? 0 : 1, verdict, null));
        });
        // The unconfined dispatcher runs the repository's work inline inside runBlocking, so each
        // check has finished when check() returns.
        PinRepository pins = new PinRepository(new IdempotenceManager("A", "123"),
                new IdempotenceRepository(context, dao, bare(EncryptedPrefsStore.class)), accounts,
                Dispatchers.getUnconfined(), api, new LogManager(null));
        return new AccountViewModel(bare(UserManager.class), null, bare(UserDataRepository.class), accounts, bare(MenuNavigator.class),
                bare(TicketHandlerRepository.class), bare(MMMRepository.class), bare(CiCoRepository.class), pins);
    }

    private void check(AccountViewModel model, String pin) throws Exception {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> AccountViewModelCallsKt.checkPinJob(model, pin, c));
        // Delivers values that were posted to the main thread before the assertions read the
        // flows.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void onlyAnAcceptedPinStartsTheAnonymizeCall() throws Exception {
        AccountViewModel model = model();
        check(model, "1234");
        // Without a signed-in account no request is sent, and the PIN still ends up PIN_INCORRECT.
        assertEquals("no account id: no request", 0, sent.size());
        assertEquals(PinState.PIN_INCORRECT, model.getPinStateFlow().getValue());

        signIn(context, "{\"clientAccountId\":77}");
        verdict = false;
        check(model, "9999");
        // The account id from the sign-in JSON is sent as the string "77".
        assertEquals("77", sent.get(0).getClientAccountId());
        assertEquals(PinState.PIN_INCORRECT, model.getPinStateFlow().getValue());
        assertNull(model.getAccountIdFlow().getValue());
        // After a rejected PIN the account-id flow stays null and the anonymize result stays
        // Loading.
        assertEquals(UiState.Loading.INSTANCE, model.getAnonymizeResult().getValue());

        verdict = true;
        check(model, "1234");
        assertEquals("1234", sent.get(1).getClientAccountPIN());
        assertEquals(PinState.PIN_CORRECT, model.getPinStateFlow().getValue());
        // After the accepted PIN, the account-id flow holds the value "1234".
        assertEquals("1234", model.getAccountIdFlow().getValue());
    }
}
