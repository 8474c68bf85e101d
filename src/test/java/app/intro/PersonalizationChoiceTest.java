/*
 * Drives PersonalizationStatusCheck against the view model of a freshly set up
 * SkupUnlockFullAccessActivity and reads the PersonalizationEvent it publishes. Each test first
 * arranges one piece of local state: nothing, a signed-in user carrying an onboardingProcessId, or
 * a stored has_instance_id flag. It then calls check, which stubs the onboarding-status endpoint
 * with a failed answer, runs the check to completion and drains the main looper before reading the
 * event. The server answer is the same in all three tests, so the differing expected events come
 * only from the arranged state.
 */
package app.intro;

import static org.junit.Assert.assertEquals;
import static testsupport.TestObjects.signIn;

import android.content.Context;
import com.google.gson.Gson;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import pl.fenteto.innompa.module.core.ui.intro.IntroViewModel;
import pl.fenteto.innompa.module.core.ui.intro.SkupUnlockFullAccessActivity;
import pl.fenteto.innompa.module.core.ui.intro.IntroViewModel.PersonalizationEvent;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.SpoApiCac;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ClientOnboardingResponse;
import retrofit2.Response;
import testsupport.FakeServers;
import testsupport.TestApp;

/**
 * "Create a personalised account" on the access-mode screen: the check PersonalizationStatusCheck runs
 * for IntroViewModel decides between the installation error, a new personalisation and the data error
 * of an earlier onboarding process. Only the onboarding-status endpoint is answered.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class PersonalizationChoiceTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private PersonalizationEvent check() throws Exception {
        // The stubbed answer has state Error, and its error field is sent as a JSON-encoded string
        // holding a code, not as a nested object.
        ClientOnboardingResponse failed = new Gson().fromJson(
                "{\"state\":\"Error\",\"error\":\"{\\\"code\\\":\\\"7E2E191\\\"}\"}", ClientOnboardingResponse.class);
        // Registered before the activity is built and the check runs, so the check's call to this
        // endpoint gets the failed answer above.
        FakeServers.answer(SpoApiCac.class, "clientonboardapplication", a -> Response.success(failed));
        // The access-mode screen's own view model (its Hilt factory builds it from the app's component).
        IntroViewModel model = Robolectric.buildActivity(SkupUnlockFullAccessActivity.class).setup().get().getViewModel();
        PersonalizationStatusCheck check = new PersonalizationStatusCheck(model);
        // runBlocking returns only after the suspending run has finished. Idling the main looper
        // afterwards lets any work it posted there run before the LiveData value is read.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> check.run(continuation));
        ShadowLooper.idleMainLooper();
        // The LiveData holds a wrapper whose value field carries the event. If nothing was
        // published, this throws NullPointerException rather than failing an assertion.
        return model.personalization.getValue().value;
    }

    @Test
    public void noEarlierOnboardingStartsPersonalization() throws Exception {
        assertEquals(PersonalizationEvent.DO_PERSONALIZATION, check());
    }

    @Test
    public void rejectedDataOfTheEarlierOnboardingProcessIsReported() throws Exception {
        // With an earlier onboarding process on the signed-in user, the same failed answer is
        // expected to turn into the data error instead of a new personalisation.
        signIn(context, "{\"onboardingProcessId\":\"p-1\"}");
        assertEquals(PersonalizationEvent.ERROR_DATA_PERSONALIZATION, check());
    }

    @Test
    public void anInstanceAlreadyRegisteredHereCannotPersonalize() throws Exception {
        ((TestApp) context).generatedComponent().encryptStoreManagerProvider.get().put(true, "has_instance_id");
        // The flag is written into the encrypted store before check builds the activity. The check
        // therefore sees an instance already registered on this device.
        assertEquals(PersonalizationEvent.ERROR_PERSONALIZATION, check());
    }
}
