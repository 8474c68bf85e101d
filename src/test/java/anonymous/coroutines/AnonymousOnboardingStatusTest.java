package anonymous.coroutines;

import static org.junit.Assert.assertEquals;

import app.status2.AccountResult;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import pl.fenteto.innompa.module.core.ui.anonymous.AnonymousAccountActivity;
import pl.fenteto.innompa.module.core.ui.anonymous.AnonymousAccountViewModel;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.SpoApiCac;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.clientAnonymOnboardApplicationsV1.ClientAnonymOnboardApplicationsV1Response;
import retrofit2.Response;
import testsupport.FakeServers;

/**
 * The anonymous account's creation is followed on the anonymous onboarding applications endpoint,
 * asked with the id the creation gave: a process the server rejected for invalid data ends the
 * creation as failed. Only the status endpoint is answered.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = testsupport.TestApp.class)
public class AnonymousOnboardingStatusTest {
    @Test
    public void rejectedAnonymousOnboardingEndsAsFailed() throws Exception {
        List<String> asked = new ArrayList<>();
        ClientAnonymOnboardApplicationsV1Response rejected =
                new ClientAnonymOnboardApplicationsV1Response("{\"code\":\"7E2E191\"}", "a-42", "Error");
        FakeServers.answer(SpoApiCac.class, "clientAnonymOnboardApplicationsV1", a -> {
            asked.add("clientAnonymOnboardApplicationsV1 " + a[0]);
            return Response.success(rejected);
        });
        // The anonymous account screen's own view model (its Hilt factory builds it from the app's component).
        AnonymousAccountViewModel model = Robolectric.buildActivity(AnonymousAccountActivity.class).setup().get().getViewModel();

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                CheckProcessingStatusCoroutine.INSTANCE.checkProcessingStatus(model, "a-42", continuation));
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("clientAnonymOnboardApplicationsV1 a-42"), asked);
        assertEquals(AccountResult.FAILED, model.getResultState().getValue());
    }
}
