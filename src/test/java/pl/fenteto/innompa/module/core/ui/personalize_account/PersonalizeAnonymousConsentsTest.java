package pl.fenteto.innompa.module.core.ui.personalize_account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
import app.ixmenix.AppAnalytics;
import app.model2.ActionMessage;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.flow.FlowKt;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pl.fenteto.innompa.module.core.ui.personalize_account.PersonalizeAccountViewModel.ConsentsResult;
import pl.fenteto.module.network.repository.*;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ClientOnboardingRequest;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cns.dmn.ConsentsV2Response;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cns.dmn.SpoApiCns;
import retrofit2.Response;
import truetime.TrueTimeClient;

/** The last step of an anonymous account: the consents it agrees to are the server's definitions, each sent as ACTIVE. */
@RunWith(RobolectricTestRunner.class)
public class PersonalizeAnonymousConsentsTest {
    private final List<Object> processTypes = new ArrayList<>();

    private ActionMessage<?> consentsFor(Response<ConsentsV2Response> answer) throws Exception {
        TimeRepository time = new TimeRepository(new LogManager(null), TrueTimeClient.build(), ExecutorsKt.from(t -> { }));
        MMMRepository mmm = bare(MMMRepository.class);
        set(mmm, "additionalAttriDao", Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {AdditionalAttrDao.class},
                (p, m, a) -> FlowKt.flowOf(Collections.emptyList())));
        ConsentsRepository consents = bare(ConsentsRepository.class);
        set(consents, "timeRepository", time);
        set(consents, "dateUtils", bare(DateUtils2.class));
        set(consents, "ioDispatcher", Dispatchers.getUnconfined());
        set(consents, "logRepository", new LogManager(new AppAnalytics(FirebaseCrashlytics.getInstance(), FirebaseAnalytics.getInstance())));
        set(consents, "spoApiCns", Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {SpoApiCns.class}, (p, m, a) -> {
            for (Object arg : a) {
                if ("OnBoard".equals(arg) || "AnToPers".equals(arg)) processTypes.add(arg);
            }
            return answer;
        }));
        PersonalizeAccountViewModel model = new PersonalizeAccountViewModel(bare(PinRepository.class), bare(UserRepository.class),
                bare(UserManager.class), bare(UserAccountRepository.class), bare(AppInstanceManager.class), bare(EncryptedPrefsStore.class),
                bare(UserDataRepository.class), consents, time, bare(DateUtils2.class), mmm, bare(AuthViewModel.class), bare(FeatureFlags.class),
                Dispatchers.getUnconfined());
        model.logRepository = new LogManager(null);
        model.storeLocalData();
        for (int i = 0; i < 100 && model.getConsentsResult().getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return model.getConsentsResult().getValue().value;
    }

    @Test
    public void everyDefinitionIsSentAsAnActiveConsentAndAFailedCallIsAnError() throws Exception {
        ActionMessage<?> ok = consentsFor(Response.success(new Gson().fromJson("{\"_embedded\":{\"consentV2ResourceList\":["
                + "{\"consentId\":4,\"consentType\":\"REG\",\"spoConsentVersion\":{\"versionNumber\":2,\"spoConsentContents\":[{\"consContentDesc\":\"Rules\"}]}},"
                + "{\"consentId\":9}]}}", ConsentsV2Response.class)));
        assertEquals(ConsentsResult.CONSENTS_SUCCESS, ok.action);
        List<?> sent = (List<?>) ok.data;
        ClientOnboardingRequest.ClientConsent rules = (ClientOnboardingRequest.ClientConsent) sent.get(0);
        assertEquals("Rules", rules.getConsentDesc());
        assertEquals("ACTIVE", rules.getConsentStatus());
        assertEquals(4, rules.getConsentId());
        assertEquals(2, rules.getConsentVerId());
        ClientOnboardingRequest.ClientConsent bareOne = (ClientOnboardingRequest.ClientConsent) sent.get(1);
        assertEquals("", bareOne.getConsentType());
        assertEquals(0, bareOne.getConsentVerId());
        assertEquals("without the CAAConsents parameter the onboarding set is asked for", "OnBoard", processTypes.get(0));

        ActionMessage<?> failed = consentsFor(Response.error(500, ResponseBody.create("{}", MediaType.get("application/json"))));
        assertEquals(ConsentsResult.CONSENTS_ERROR, failed.action);
        assertNull(failed.data);
    }
}
