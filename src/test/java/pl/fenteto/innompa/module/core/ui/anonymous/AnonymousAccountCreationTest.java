/*
 * Answers the verify-PIN, consents, account-creation and passenger-status calls with canned
 * responses and signs in with a token whose subject is s-7. It then opens the anonymous account
 * screen and drives it like a user: four digits on the PIN pad, the single obligatory consent
 * ticked, the accept button pressed. The await calls poll until each step's asynchronous work
 * shows on screen. At the end the view model's result must be ACCOUNT_EXISTS, the progress view
 * hidden and a sheet tagged "BottomCymeRen" titled with the account-exists text.
 */
package pl.fenteto.innompa.module.core.ui.anonymous;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static testsupport.TestObjects.await;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import di.AppComponent;


import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.SpoApiCac;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ActionOnPinResponse;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cns.dmn.ConsentsV2Response;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cns.dmn.SpoApiCns;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.pim.dmn.SpoApiPim;
import retrofit2.Response;
import testsupport.FakeServers;
import testsupport.TestApp;
import testsupport.TestObjects;

/**
 * The anonymous account, opened as the app joins it: the PIN typed on the pad is verified, the
 * obligatory consent is listed and, once ticked, accepted with the button, the account is created
 * and the server's answer reaches the screen (here: the passenger is already on board, so the
 * screen says the account exists).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class AnonymousAccountCreationTest {
    @Test
    public void theCreatedAccountsAnswerReachesTheScreen() throws Exception {
        // Accepts any PIN, so the pad moves on to the consents.
        FakeServers.answer(SpoApiCac.class, "verifyPinV1", args ->
                Response.success(new Gson().fromJson("{\"overallResult\":true}", ActionOnPinResponse.class)));
        // One consent, with id 3, marked obligatory; the accept button depends on it being ticked.
        FakeServers.answer(SpoApiCns.class, "consentsV2", args -> Response.success(new Gson().fromJson(
                "{\"_embedded\":{\"consentV2ResourceList\":[{\"consentId\":3,\"consentObligatory\":true}]}}",
                ConsentsV2Response.class)));
        // An empty body with a location header ending in a-42, the form in which this call's
        // answer reaches the app.
        FakeServers.answer(SpoApiCac.class, "createAnonymousAccountV1", args -> Response.success(
                ResponseBody.create(MediaType.get("application/json"), ""),
                Headers.of("location", "/v1/clientanonymonboardapplications/a-42")));
        // An HTTP 422 status answer; the test expects it to end in ACCOUNT_EXISTS.
        FakeServers.answer(SpoApiPim.class, "passengerOnboardingStatus", args ->
                Response.error(422, ResponseBody.create(MediaType.get("application/json"), "{}")));
        // The app instance's token (subject s-7).
        TestObjects.signIn((AppComponent) ((TestApp) RuntimeEnvironment.getApplication()).generatedComponent(), "{\"sub\":\"s-7\"}");
        AnonymousAccountActivity activity = Robolectric.buildActivity(AnonymousAccountActivity.class).setup().get();

        // The pad is added after the activity starts, so the test waits until its first button
        // exists.
        await(() -> activity.findViewById(R.id.pin_pad_bt_1) != null);
        // The main looper is drained after each press so that each digit is handled before the
        // next one.
        for (int digit : new int[]{R.id.pin_pad_bt_1, R.id.pin_pad_bt_3, R.id.pin_pad_bt_5, R.id.pin_pad_bt_7}) {
            activity.findViewById(digit).performClick();
            ShadowLooper.idleMainLooper();
        }
        // Waits until the consent list has an adapter with at least one item, meaning the consents
        // answer has been shown.
        await(() -> {
            RecyclerView consents = activity.findViewById(R.id.anonymous_consents_rv);
            return consents != null && consents.getAdapter() != null && consents.getAdapter().getItemCount() > 0;
        });
        View accept = activity.findViewById(R.id.anonymous_consents_bt);
        // The only consent is obligatory and not yet ticked, so accepting is not allowed.
        assertFalse(accept.isEnabled());
        // findViewById returns the first match, the switch of the single listed consent.
        activity.findViewById(R.id.consents_sw_item).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(accept.isEnabled());
        accept.performClick();
        // Waits until the creation flow has stored its outcome in the view model.
        await(() -> activity.getViewModel().getResultState().getValue() != null);

        assertEquals(app.status2.AccountResult.ACCOUNT_EXISTS, activity.getViewModel().getResultState().getValue());
        assertEquals(View.GONE, activity.binding.progress.getVisibility());
        Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag("BottomCymeRen");
        assertNotNull(sheet);
        // The sheet's title is read from its ARG_TITLE argument and must be the account-exists
        // string.
        assertEquals(activity.getString(R.string.anonymous_activity_account_exists), sheet.requireArguments().getString("ARG_TITLE"));
    }
}
