/*
 * Signs in with a token payload that carries an onboarding process id, then runs the account view
 * model's personalisation check once for each canned server answer. check() registers a fake
 * answer that records the id it is asked about, builds a fresh account activity, takes that
 * activity's view model and runs the suspend check to completion. It then drains the main looper
 * and reads the state left in the view model's result live data. The test compares these states
 * for two error answers, a completed one and an HTTP 500.
 */
package pl.fenteto.innompa.module.core.ui.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestObjects.signIn;

import android.content.Context;
import android.os.Looper;
import androidx.lifecycle.ViewModelProvider;
import app.account.CheckPersonalizationStatusJobKt;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import pl.fenteto.innompa.module.core.ui.account.AccountViewModel.PersonalizationState;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.SpoApiCac;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ClientOnboardingResponse;
import retrofit2.Response;
import testsupport.FakeServers;

/** "Personalise" on the account screen first checks the signed-in onboarding process: only a rejected one shows the error instead of the form. */
@RunWith(RobolectricTestRunner.class)
@Config(application = testsupport.TestApp.class)
public class AccountPersonalizationStatusTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Shared by every check() in one test, so index 0 is the call made by the first check.
     */
    private final List<String> asked = new ArrayList<>();

    private PersonalizationState check(Response<ClientOnboardingResponse> answer) throws Exception {
        FakeServers.answer(SpoApiCac.class, "clientonboardapplication", a -> {
            // a[0] is the call's first argument, expected to be the process id from the signed-in
            // token.
            asked.add("clientonboardapplication " + a[0]);
            return answer;
        });
        // The account screen's own view model (its Hilt factory builds it from the app's component).
        AccountViewModel model = new ViewModelProvider(Robolectric.buildActivity(AccountActivity.class).setup().get())
                .get(AccountViewModel.class);
        // The suspend function gets the continuation c as its last argument and runBlocking waits
        // for it on the test thread.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> CheckPersonalizationStatusJobKt.checkPersonalizationStatus(model, c));
        // Drains the main looper so that a value posted to the live data is set before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return model.getResultLiveData().getValue().value;
    }

    private static Response<ClientOnboardingResponse> state(String json) {
        // Gson turns the JSON into the response type, wrapped as a successful Retrofit response.
        return Response.success(new Gson().fromJson(json, ClientOnboardingResponse.class));
    }

    @Test
    public void onlyARejectedProcessBlocksThePersonalisationForm() throws Exception {
        // The token payload's onboardingProcessId OB-9 is what the check must send, as the
        // assertion after the first check confirms.
        signIn(context, "{\"onboardingProcessId\":\"OB-9\"}");
        assertEquals(PersonalizationState.ERROR_PERSONALIZATION, check(state("{\"state\":\"ERROR\",\"error\":\"rejected\"}")));
        assertEquals("clientonboardapplication OB-9", asked.get(0));
        // A different error text also ends in the error state, not only the literal "rejected".
        assertEquals(PersonalizationState.ERROR_PERSONALIZATION, check(state("{\"state\":\"ERROR\",\"error\":\"[\\\"7E2E191\\\"]\"}")));
        assertEquals(PersonalizationState.DO_PERSONALIZATION, check(state("{\"state\":\"COMPLETED\"}")));
        // A failed HTTP call yields DO_PERSONALIZATION, so only an ERROR state in a successful
        // answer blocks the form.
        assertEquals("a server error does not block it", PersonalizationState.DO_PERSONALIZATION,
                check(Response.error(500, ResponseBody.create("{}", MediaType.get("application/json")))));
    }
}
