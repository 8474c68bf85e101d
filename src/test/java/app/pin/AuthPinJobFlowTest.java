package app.pin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestObjects.bare;
import static testsupport.TestObjects.set;
import static testsupport.TestObjects.signIn;

import android.content.Context;
import android.os.Looper;
import app.instance.UserManager;
import app.location.EncryptedPrefsStore;
import app.logarchive.LogManager;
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
import pl.fenteto.spo.mob.quamedex.ui.pin.VerifyPinViewModel;
import pl.fenteto.spo.mob.quamedex.ui.pin.VerifyPinViewModel.AuthResult;
import retrofit2.Response;

/** VerifyPinActivity's check: the typed PIN goes to the backend and its verdict is posted to authResult. */
@RunWith(RobolectricTestRunner.class)
public class AuthPinJobFlowTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<ActionOnPinRequest> sent = new ArrayList<>();
    private Boolean verdict;

    private Object check(VerifyPinViewModel model, String pin) throws Exception {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> new AuthPinJob(model, pin).run(cont));
        shadowOf(Looper.getMainLooper()).idle();
        return model.authResult.getValue().value.action + "/" + model.authResult.getValue().value.data;
    }

    @Test
    public void backendVerdictBecomesTheScreenResult() throws Exception {
        signIn(context, "{\"clientAccountId\":77}");
        UserAccountRepository accounts = bare(UserAccountRepository.class);
        set(UserAccountRepository.class, accounts, "context", context);
        UserManager users = bare(UserManager.class);
        set(UserManager.class, users, "userAccountRepository", accounts);
        IdempotenceDao dao = (IdempotenceDao) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {IdempotenceDao.class},
                (p, m, a) -> m.getName().equals("getIdempotence") ? Collections.emptyList() : Unit.INSTANCE);
        SpoApiCac api = (SpoApiCac) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {SpoApiCac.class},
                (p, m, a) -> {
                    sent.add((ActionOnPinRequest) a[0]);
                    return Response.success(new ActionOnPinResponse(verdict ? 0 : 1, verdict, null));
                });
        PinRepository pins = new PinRepository(new IdempotenceManager("A", "123"),
                new IdempotenceRepository(context, dao, bare(EncryptedPrefsStore.class)), accounts,
                Dispatchers.getUnconfined(), api, new LogManager(null));
        VerifyPinViewModel model = new VerifyPinViewModel(pins, bare(MMMRepository.class), bare(MenuNavigator.class), users);

        verdict = true;
        assertEquals(AuthResult.CORRECT_AUTH + "/1234", check(model, "1234"));
        assertEquals("Verify", sent.get(0).getActionOnPIN());
        assertEquals("1234", sent.get(0).getClientAccountPIN());
        assertEquals("77", sent.get(0).getClientAccountId());
        verdict = false;
        assertEquals(AuthResult.WRONG_AUTH + "/null", check(model, "9999"));
    }
}
