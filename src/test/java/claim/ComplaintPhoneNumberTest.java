/*
 * Checks that a claim sent through the claim form's view model, with the complaints service on,
 * reaches the complaint endpoint carrying the form's full phone number. A FakeServers answer
 * captures the ComplaintRequest argument, client id 7 is written through the settings repository
 * first, and then sendClaim runs to the end under runBlocking. The test checks the captured
 * claimant's phone number and the view model's success value.
 */
package claim;

import static org.junit.Assert.assertEquals;

import app.claim.model.ClaimRequest2;
import app.claim.model.Claimant2;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import pl.fenteto.innompa.module.core.ui.claim.ClaimViewModel;
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.csg.SpoApiCsg;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.csg.dmn.ComplaintRequest;

import retrofit2.Response;
import testsupport.FakeServers;
import testsupport.TestApp;

/** A claim sent as a complaint (complaints service on) carries the whole phone number of the form. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class ComplaintPhoneNumberTest {

    @Test
    public void theComplaintCarriesPrefixAndNumber() throws Exception {
        // The answer lambda can only write to an effectively final holder, so the sent request is
        // kept in an AtomicReference.
        AtomicReference<ComplaintRequest> sent = new AtomicReference<>();
        FakeServers.answer(SpoApiCsg.class, "complaint", a -> {
            // a is the call's argument array; index 3 holds the ComplaintRequest body.
            sent.set((ComplaintRequest) a[3]);
            return Response.success("{}");
        });
        // The client's id, as the account store holds it.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, completion) -> ((TestApp) RuntimeEnvironment.getApplication())
                .generatedComponent().settingsRepositoryProvider.get().setClientId(7, completion));
        // The claim form's own view model, the form opened as the app opens it (complaints on in TestApp's settings).
        ClaimViewModel model = new app.claim.ClaimForms().opened(false).getViewModel();
        // The claimant carries no phone number of its own (every field null except the last), so
        // the number in the sent request can only come from the claim's last argument, "+48
        // 600100200".
        ClaimRequest2 claim = new ClaimRequest2("Late bus", 0, "Refund", "EM",
                new Claimant2(null, null, null, null, null, null, null, null, null, null, null, null, 8191), null, null,
                "DELAY", new OperationResourceGid(), "2026-12-01T10:00:00+01:00", "PB", "Delay", "+48 600100200");

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, completion) -> SendClaimCoroutineKt.sendClaim(model, claim, completion));

        // The prefix, the space and the number arrive unchanged as one string.
        assertEquals("+48 600100200", sent.get().getClaimant().getPhoneNumber());
        // isSuccessLiveData is TRUE once the scripted success answer has been handled.
        assertEquals(Boolean.TRUE, model.isSuccessLiveData.getValue());
    }
}
