package anonymous.coroutines;

import static org.junit.Assert.assertEquals;
import static testsupport.TestObjects.bare;
import static testsupport.TestObjects.set;

import android.content.Context;
import androidx.room.Room;
import app.location.EncryptedPrefsStore;
import app.logarchive.LogManager;
import app.repository.IdempotentRequestSender;
import app.status2.AccountResult;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import pl.fenteto.innompa.module.core.ui.anonymous.AnonymousAccountViewModel;
import pl.fenteto.module.db_network.NetworkRoom;
import pl.fenteto.module.network.repository.MMMRepository;
import pl.fenteto.module.network.repository.PinRepository;
import pl.fenteto.module.network.repository.UserAccountRepository;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.SpoApiCac;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.clientAnonymOnboardApplicationsV1.ClientAnonymOnboardApplicationsV1Response;
import retrofit2.Response;

/**
 * The anonymous account's creation is followed on the anonymous onboarding applications endpoint,
 * asked with the id the creation gave: a process the server rejected for invalid data ends the
 * creation as failed. Only the status endpoint is faked.
 */
@RunWith(RobolectricTestRunner.class)
public class AnonymousOnboardingStatusTest {
    @Test
    public void rejectedAnonymousOnboardingEndsAsFailed() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        NetworkRoom net = Room.inMemoryDatabaseBuilder(context, NetworkRoom.class).allowMainThreadQueries().build();
        MMMRepository mmm = bare(MMMRepository.class);
        set(mmm, "additionalAttriDao", net.additionalAttriDao());
        List<String> asked = new ArrayList<>();
        ClientAnonymOnboardApplicationsV1Response rejected =
                new ClientAnonymOnboardApplicationsV1Response("{\"code\":\"7E2E191\"}", "a-42", "Error");
        IdempotentRequestSender sender = bare(IdempotentRequestSender.class);
        set(sender, "mmmRepository", mmm);
        set(sender, "spoApiCac", Proxy.newProxyInstance(SpoApiCac.class.getClassLoader(), new Class<?>[]{SpoApiCac.class}, (p, m, a) -> {
            asked.add(m.getName() + " " + a[0]);
            return m.getName().equals("clientAnonymOnboardApplicationsV1") ? Response.success(rejected) : null;
        }));
        AnonymousAccountViewModel model = new AnonymousAccountViewModel(bare(PinRepository.class), mmm, sender,
                bare(UserAccountRepository.class), new EncryptedPrefsStore(context), Dispatchers.getUnconfined());
        model.logRepository = new LogManager(null);

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                CheckProcessingStatusCoroutine.INSTANCE.checkProcessingStatus(model, "a-42", continuation));

        net.close();
        assertEquals(List.of("clientAnonymOnboardApplicationsV1 a-42"), asked);
        assertEquals(AccountResult.FAILED, model.getResultState().getValue());
    }
}
