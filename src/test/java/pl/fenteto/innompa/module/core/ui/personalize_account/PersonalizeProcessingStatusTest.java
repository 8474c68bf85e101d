package pl.fenteto.innompa.module.core.ui.personalize_account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestObjects.bare;
import static testsupport.TestObjects.set;

import android.os.Looper;
import app.dates.DateUtils2;
import app.db.AdditionalAttrDao;
import app.domain.UserRepository;
import app.feature.FeatureFlags;
import app.instance.AppInstanceManager;
import app.instance.UserManager;
import app.location.AuthViewModel;
import app.location.EncryptedPrefsStore;
import app.logarchive.LogManager;
import app.logarchive.TimeRepository;
import com.google.gson.Gson;
import consents.CheckProcessingStatusContinuation;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pl.fenteto.innompa.module.core.ui.personalize_account.PersonalizeAccountViewModel.AccountCreationResult;
import pl.fenteto.module.network.repository.*;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.SpoApiCac;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ClientOnboardingResponse;
import retrofit2.Response;

/** After the personalisation is sent, the process status the server reports decides the screen's result. */
@RunWith(RobolectricTestRunner.class)
public class PersonalizeProcessingStatusTest {
    private final List<String> asked = new ArrayList<>();

    private AccountCreationResult statusAfterSubmit(String body) throws Exception {
        MMMRepository mmm = bare(MMMRepository.class);
        set(mmm, "additionalAttriDao", Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {AdditionalAttrDao.class},
                (p, m, a) -> FlowKt.flowOf(Collections.emptyList())));
        UserAccountRepository accounts = bare(UserAccountRepository.class);
        set(accounts, "mmmRepository", mmm);
        set(accounts, "ioDispatcher", Dispatchers.getUnconfined());
        set(accounts, "logRepository", new LogManager(null));
        set(accounts, "spoApiCac", Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {SpoApiCac.class}, (p, m, a) -> {
            asked.add(m.getName() + " " + a[0]);
            return Response.success(new Gson().fromJson(body, ClientOnboardingResponse.class));
        }));
        PersonalizeAccountViewModel model = new PersonalizeAccountViewModel(bare(PinRepository.class), bare(UserRepository.class),
                bare(UserManager.class), accounts, bare(AppInstanceManager.class), bare(EncryptedPrefsStore.class),
                bare(UserDataRepository.class), bare(ConsentsRepository.class), bare(TimeRepository.class), bare(DateUtils2.class),
                mmm, bare(AuthViewModel.class), bare(FeatureFlags.class), Dispatchers.getUnconfined());
        model.logRepository = new LogManager(null);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> new CheckProcessingStatusContinuation(model, "P-42").invoke(s, c));
        shadowOf(Looper.getMainLooper()).idle();
        return model.accountCreationResult.getValue().value.action;
    }

    @Test
    public void aRejectedApplicationEndsInItsErrorAndItsDataCodeInTheInvalidDataError() throws Exception {
        assertEquals(AccountCreationResult.PROCESSING_ERROR, statusAfterSubmit("{\"state\":\"Error\",\"error\":\"timeout\"}"));
        assertEquals(AccountCreationResult.INVALID_DATA_ERROR,
                statusAfterSubmit("{\"state\":\"ERROR\",\"error\":\"[{\\\"code\\\":\\\"7E2E191\\\"}]\"}"));
        assertEquals("clientonboardapplication P-42", asked.get(0));
        assertEquals(2, asked.size());
    }
}
