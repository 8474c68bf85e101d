package pl.fenteto.innompa.module.core.ui.anonymous;

import static org.junit.Assert.assertEquals;
import static testsupport.TestObjects.bare;
import static testsupport.TestObjects.set;

import anonymous.coroutines.CheckPinCoroutine;
import app.location.EncryptedPrefsStore;
import app.logarchive.LogManager;
import app.repository.IdempotentRequestSender;
import com.google.gson.Gson;
import java.lang.reflect.Proxy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import pl.fenteto.innompa.module.core.ui.personalize_account.PersonalizeAccountViewModel.PinVerificationResult;
import pl.fenteto.module.network.repository.MMMRepository;
import pl.fenteto.module.network.repository.PinRepository;
import pl.fenteto.module.network.repository.UserAccountRepository;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.SpoApiCac;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ActionOnPinResponse;
import retrofit2.Response;

/**
 * The PIN step of the anonymous account: the PIN the pad delivers is kept for the account request
 * and the server's verdict moves the screen on (consents), back (wrong PIN) or to the network error.
 * Only the verify-PIN endpoint is faked.
 */
@RunWith(RobolectricTestRunner.class)
public class AnonymousPinCheckTest {
    private static AnonymousAccountViewModel check(Response<?> verdict) throws Exception {
        PinRepository pins = bare(PinRepository.class);
        set(pins, "ioDispatcher", Dispatchers.getUnconfined());
        set(pins, "logRepository", new LogManager(null));
        set(pins, "spoApiCac", Proxy.newProxyInstance(SpoApiCac.class.getClassLoader(), new Class<?>[]{SpoApiCac.class},
                (p, m, a) -> m.getName().equals("verifyPinV1") ? verdict : null));
        AnonymousAccountViewModel model = new AnonymousAccountViewModel(pins, bare(MMMRepository.class),
                bare(IdempotentRequestSender.class), bare(UserAccountRepository.class),
                new EncryptedPrefsStore(RuntimeEnvironment.getApplication()), Dispatchers.getUnconfined());
        model.logRepository = new LogManager(null);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> CheckPinCoroutine.INSTANCE.checkPin(model, "4821", continuation));
        return model;
    }

    private static Response<ActionOnPinResponse> result(boolean accepted) {
        return Response.success(new Gson().fromJson("{\"overallResult\":" + accepted + "}", ActionOnPinResponse.class));
    }

    @Test
    public void acceptedPinIsKeptAndOpensTheConsents() throws Exception {
        AnonymousAccountViewModel model = check(result(true));
        assertEquals(PinVerificationResult.PIN_CORRECT, model.getPersonalizeState().getValue());
        assertEquals("4821", model.pendingPin);
    }

    @Test
    public void rejectedPinIsReportedAsIncorrect() throws Exception {
        assertEquals(PinVerificationResult.PIN_INCORRECT, check(result(false)).getPersonalizeState().getValue());
    }

    @Test
    public void failedRequestIsANetworkError() throws Exception {
        Response<?> failed = Response.error(503, ResponseBody.create(MediaType.get("application/json"), "{}"));
        assertEquals(PinVerificationResult.PIN_NETWORK_ERROR, check(failed).getPersonalizeState().getValue());
    }
}
