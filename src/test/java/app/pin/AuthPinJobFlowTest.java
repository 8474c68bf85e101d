/*
 * Runs AuthPinJob against the verify-PIN screen's own view model, with the backend's PIN call
 * stubbed. The stub records each request and builds its answer from the verdict field, which is
 * set before each check. check() runs the job blocking, then idles the main looper so the posted
 * result arrives, and renders authResult as action and data joined by a slash.
 */
package app.pin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestObjects.signIn;

import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.SpoApiCac;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ActionOnPinRequest;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ActionOnPinResponse;
import pl.fenteto.spo.mob.quamedex.ui.pin.VerifyPinActivity;
import pl.fenteto.spo.mob.quamedex.ui.pin.VerifyPinViewModel;
import pl.fenteto.spo.mob.quamedex.ui.pin.VerifyPinViewModel.AuthResult;
import retrofit2.Response;
import testsupport.FakeServers;
import testsupport.TestApp;

/** VerifyPinActivity's check: the typed PIN goes to the backend and its verdict is posted to authResult. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class AuthPinJobFlowTest {
    private final List<ActionOnPinRequest> sent = new ArrayList<>();
    /**
     * Read by the stub when each call is made, so it must be set before each check. Left null, it
     * would fail when unboxed.
     */
    private Boolean verdict;

    private Object check(VerifyPinViewModel model, String pin) throws Exception {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> new AuthPinJob(model, pin).run(cont));
        shadowOf(Looper.getMainLooper()).idle();
        // For a correct PIN the data is the typed PIN, and for a wrong one it is null.
        return model.authResult.getValue().value.action + "/" + model.authResult.getValue().value.data;
    }

    @Test
    public void backendVerdictBecomesTheScreenResult() throws Exception {
        // The signed-in account 77 appears in the request as the string "77".
        signIn(RuntimeEnvironment.getApplication(), "{\"clientAccountId\":77}");
        FakeServers.answer(SpoApiCac.class, "actionOnPinV1", a -> {
            sent.add((ActionOnPinRequest) a[0]);
            // A true verdict answers with code 0 and a false verdict with code 1.
            return Response.success(new ActionOnPinResponse(verdict ? 0 : 1, verdict, null));
        });
        // The screen's own view model (its Hilt factory builds it from the app's component).
        VerifyPinViewModel model = new ViewModelProvider(Robolectric.buildActivity(VerifyPinActivity.class).setup().get())
                .get(VerifyPinViewModel.class);

        verdict = true;
        assertEquals(AuthResult.CORRECT_AUTH + "/1234", check(model, "1234"));
        // The request asks the backend to verify the typed PIN for the signed-in account.
        assertEquals("Verify", sent.get(0).getActionOnPIN());
        assertEquals("1234", sent.get(0).getClientAccountPIN());
        assertEquals("77", sent.get(0).getClientAccountId());
        verdict = false;
        // A false verdict gives WRONG_AUTH with no data, even though a PIN was typed.
        assertEquals(AuthResult.WRONG_AUTH + "/null", check(model, "9999"));
    }
}
