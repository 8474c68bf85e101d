/*
 * Checks what the personalisation view model builds from the consent definitions when it stores
 * local data for an anonymous account. The consentsV2 fake records the process type it is called
 * with and answers with the given response. The view model is taken from a built activity,
 * storeLocalData is called, and the test polls for the consents result. A success yields the list
 * of client consents to send; a server error yields an error action with no data.
 */
package pl.fenteto.innompa.module.core.ui.personalize_account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.lifecycle.ViewModelProvider;
import app.model2.ActionMessage;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import pl.fenteto.innompa.module.core.ui.personalize_account.PersonalizeAccountViewModel.ConsentsResult;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ClientOnboardingRequest;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cns.dmn.ConsentsV2Response;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cns.dmn.SpoApiCns;
import retrofit2.Response;
import testsupport.FakeServers;

/** The last step of an anonymous account: the consents it agrees to are the server's definitions, each sent as ACTIVE. */
@RunWith(RobolectricTestRunner.class)
@Config(application = testsupport.TestApp.class)
public class PersonalizeAnonymousConsentsTest {
    /**
     * Collects the process-type arguments across calls in order, so the two consentsFor calls in
     * one test add to the same list.
     */
    private final List<Object> processTypes = new ArrayList<>();

    private ActionMessage<?> consentsFor(Response<ConsentsV2Response> answer) throws Exception {
        FakeServers.answer(SpoApiCns.class, "consentsV2", a -> {
            // Only arguments equal to one of the two process types are recorded; any other
            // argument is ignored.
            for (Object arg : a) {
                if ("OnBoard".equals(arg) || "AnToPers".equals(arg)) processTypes.add(arg);
            }
            return answer;
        });
        // The personalisation screen's own view model (its Hilt factory builds it from the app's component).
        PersonalizeAccountViewModel model = new ViewModelProvider(Robolectric.buildActivity(PersonalizeAccountActivity.class).setup().get())
                .get(PersonalizeAccountViewModel.class);
        model.storeLocalData();
        // Polls up to 100 times, 20 ms apart, until a consents result is posted.
        for (int i = 0; i < 100 && model.getConsentsResult().getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The live data holds a wrapper whose value is the action message carrying the result
        // action and its data.
        return model.getConsentsResult().getValue().value;
    }

    @Test
    public void everyDefinitionIsSentAsAnActiveConsentAndAFailedCallIsAnError() throws Exception {
        // The first definition has a type, version 2 and one content text; the second has only an
        // id, so it shows the defaults used for missing fields.
        ActionMessage<?> ok = consentsFor(Response.success(new Gson().fromJson("{\"_embedded\":{\"consentV2ResourceList\":["
                + "{\"consentId\":4,\"consentType\":\"REG\",\"spoConsentVersion\":{\"versionNumber\":2,\"spoConsentContents\":[{\"consContentDesc\":\"Rules\"}]}},"
                + "{\"consentId\":9}]}}", ConsentsV2Response.class)));
        assertEquals(ConsentsResult.CONSENTS_SUCCESS, ok.action);
        List<?> sent = (List<?>) ok.data;
        ClientOnboardingRequest.ClientConsent rules = (ClientOnboardingRequest.ClientConsent) sent.get(0);
        // The description comes from the first content entry of the definition's version.
        assertEquals("Rules", rules.getConsentDesc());
        assertEquals("ACTIVE", rules.getConsentStatus());
        assertEquals(4, rules.getConsentId());
        assertEquals(2, rules.getConsentVerId());
        ClientOnboardingRequest.ClientConsent bareOne = (ClientOnboardingRequest.ClientConsent) sent.get(1);
        // A definition with no type gets an empty type, and one with no version gets version 0.
        assertEquals("", bareOne.getConsentType());
        assertEquals(0, bareOne.getConsentVerId());
        assertEquals("without the CAAConsents parameter the onboarding set is asked for", "OnBoard", processTypes.get(0));

        // A 500 answer makes this second call fail; a fresh activity and view model are built for
        // it.
        ActionMessage<?> failed = consentsFor(Response.error(500, ResponseBody.create("{}", MediaType.get("application/json"))));
        assertEquals(ConsentsResult.CONSENTS_ERROR, failed.action);
        assertNull(failed.data);
    }
}
