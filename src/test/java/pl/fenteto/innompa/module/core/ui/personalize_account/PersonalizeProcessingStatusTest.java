package pl.fenteto.innompa.module.core.ui.personalize_account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.lifecycle.ViewModelProvider;
import com.google.gson.Gson;
import consents.CheckProcessingStatusContinuation;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import pl.fenteto.innompa.module.core.ui.personalize_account.PersonalizeAccountViewModel.AccountCreationResult;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.SpoApiCac;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ClientOnboardingResponse;
import retrofit2.Response;
import testsupport.FakeServers;

/** After the personalisation is sent, the process status the server reports decides the screen's result. */
@RunWith(RobolectricTestRunner.class)
@Config(application = testsupport.TestApp.class)
public class PersonalizeProcessingStatusTest {
    private final List<String> asked = new ArrayList<>();

    private AccountCreationResult statusAfterSubmit(String body) throws Exception {
        FakeServers.answer(SpoApiCac.class, "clientonboardapplication", a -> {
            asked.add("clientonboardapplication " + a[0]);
            return Response.success(new Gson().fromJson(body, ClientOnboardingResponse.class));
        });
        // The personalisation screen's own view model (its Hilt factory builds it from the app's component).
        PersonalizeAccountViewModel model = new ViewModelProvider(Robolectric.buildActivity(PersonalizeAccountActivity.class).setup().get())
                .get(PersonalizeAccountViewModel.class);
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
