package pl.fenteto.innompa.module.core.ui.anonymous;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import anonymous.coroutines.CheckPinCoroutine;
import com.google.gson.Gson;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.core.ui.personalize_account.PersonalizeAccountViewModel.PinVerificationResult;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.SpoApiCac;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ActionOnPinResponse;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cns.dmn.SpoApiCns;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cns.dmn.ConsentsV2Response;
import retrofit2.Response;
import testsupport.FakeServers;
import testsupport.TestObjects;

/**
 * The PIN step of the anonymous account: the PIN the pad delivers is kept for the account request
 * and the server's verdict moves the screen on (consents), back (wrong PIN) or to the network error.
 * The verify-PIN and consents endpoints are answered.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = testsupport.TestApp.class, qualifiers = "w411dp-h891dp")
public class AnonymousPinCheckTest {
    private static AnonymousAccountActivity activity;

    private static AnonymousAccountViewModel check(Response<?> verdict) throws Exception {
        FakeServers.answer(SpoApiCac.class, "verifyPinV1", a -> verdict);
        FakeServers.answer(SpoApiCns.class, "consentsV2", a -> Response.success(new Gson().fromJson(
                "{\"_embedded\":{\"consentV2ResourceList\":[{\"consentId\":3,\"consentObligatory\":true}]}}", ConsentsV2Response.class)));
        // The anonymous account screen's own view model (its Hilt factory builds it from the app's component).
        activity = Robolectric.buildActivity(AnonymousAccountActivity.class).setup().get();
        AnonymousAccountViewModel model = activity.getViewModel();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> CheckPinCoroutine.INSTANCE.checkPin(model, "4821", continuation));
        ShadowLooper.idleMainLooper();
        return model;
    }

    private static Response<ActionOnPinResponse> result(boolean accepted) {
        return Response.success(new Gson().fromJson("{\"overallResult\":" + accepted + "}", ActionOnPinResponse.class));
    }

    @Test
    public void acceptedPinIsKeptAndOpensTheConsents() throws Exception {
        AnonymousAccountViewModel model = check(result(true));
        assertEquals(PinVerificationResult.PIN_CORRECT, model.getPersonalizeState().getValue());
        assertEquals("4821", model.pendingPin);
        // The consents page loads its consents (answered here) and draws them before the test ends.
        RecyclerView consents = activity.findViewById(R.id.anonymous_consents_rv);
        TestObjects.await(() -> consents.getChildCount() == 1);
        assertTrue(consents.isShown() && consents.getChildAt(0).isShown());
    }

    @Test
    public void rejectedPinIsReportedAsIncorrect() throws Exception {
        assertEquals(PinVerificationResult.PIN_INCORRECT, check(result(false)).getPersonalizeState().getValue());
        // The warning sheet shows its message under the title.
        TextView message = activity.getSupportFragmentManager().findFragmentByTag("BottomCymeRen").requireView()
                .findViewById(R.id.bottom_progress_sheet_message_tv);
        assertTrue(message.isShown());
        assertEquals(activity.getString(R.string.pin_change_incorrect_desc), message.getText().toString());
    }

    @Test
    public void failedRequestIsANetworkError() throws Exception {
        Response<?> failed = Response.error(503, ResponseBody.create(MediaType.get("application/json"), "{}"));
        assertEquals(PinVerificationResult.PIN_NETWORK_ERROR, check(failed).getPersonalizeState().getValue());
    }
}
