package app.intro;

import static org.junit.Assert.assertEquals;
import static testsupport.TestObjects.bare;
import static testsupport.TestObjects.set;
import static testsupport.TestObjects.signIn;

import android.content.Context;
import androidx.room.Room;
import app.instance.UserManager;
import app.location.EncryptedPrefsStore;
import app.logarchive.LogManager;
import app.repository.ApiClientConfig;
import com.google.gson.Gson;
import java.lang.reflect.Proxy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import pl.fenteto.innompa.module.core.ui.intro.IntroViewModel;
import pl.fenteto.innompa.module.core.ui.intro.IntroViewModel.PersonalizationEvent;
import pl.fenteto.module.db_network.NetworkRoom;
import pl.fenteto.module.network.repository.MMMRepository;
import pl.fenteto.module.network.repository.UserAccountRepository;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.SpoApiCac;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ClientOnboardingResponse;
import retrofit2.Response;

/**
 * "Create a personalised account" on the access-mode screen: the check PersonalizationStatusCheck runs
 * for IntroViewModel decides between the installation error, a new personalisation and the data error
 * of an earlier onboarding process. Only the onboarding-status endpoint is faked.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalizationChoiceTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final EncryptedPrefsStore store = new EncryptedPrefsStore(context);

    private PersonalizationEvent check() throws Exception {
        NetworkRoom net = Room.inMemoryDatabaseBuilder(context, NetworkRoom.class).allowMainThreadQueries().build();
        MMMRepository mmm = bare(MMMRepository.class);
        set(mmm, "additionalAttriDao", net.additionalAttriDao());
        ClientOnboardingResponse failed = new Gson().fromJson(
                "{\"state\":\"Error\",\"error\":\"{\\\"code\\\":\\\"7E2E191\\\"}\"}", ClientOnboardingResponse.class);
        UserAccountRepository accounts = bare(UserAccountRepository.class);
        set(accounts, "context", context);
        set(accounts, "mmmRepository", mmm);
        set(accounts, "logRepository", new LogManager(null));
        set(accounts, "ioDispatcher", Dispatchers.getUnconfined());
        set(accounts, "spoApiCac", Proxy.newProxyInstance(SpoApiCac.class.getClassLoader(), new Class<?>[]{SpoApiCac.class},
                (p, m, a) -> m.getName().equals("clientonboardapplication") ? Response.success(failed) : null));
        IntroViewModel model = new IntroViewModel(accounts, bare(ApiClientConfig.class), bare(UserManager.class), store, mmm);
        PersonalizationStatusCheck check = new PersonalizationStatusCheck(model);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> check.run(continuation));
        return model.personalization.getValue().value;
    }

    @Test
    public void noEarlierOnboardingStartsPersonalization() throws Exception {
        assertEquals(PersonalizationEvent.DO_PERSONALIZATION, check());
    }

    @Test
    public void rejectedDataOfTheEarlierOnboardingProcessIsReported() throws Exception {
        signIn(context, "{\"onboardingProcessId\":\"p-1\"}");
        assertEquals(PersonalizationEvent.ERROR_DATA_PERSONALIZATION, check());
    }

    @Test
    public void anInstanceAlreadyRegisteredHereCannotPersonalize() throws Exception {
        store.put(true, "has_instance_id");
        assertEquals(PersonalizationEvent.ERROR_PERSONALIZATION, check());
    }
}
