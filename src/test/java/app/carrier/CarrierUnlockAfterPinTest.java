/*
 * Runs the carrier screen's lock action end to end with a faked PIN confirmation and records which
 * action type is sent to the server. Both request methods are answered by the same recorder, so
 * whichever one the carrier code calls, sentActions holds the action types in the order they were
 * sent.
 */
package app.carrier;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestObjects.signIn;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;


import app.claim.model.Carrier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.core.ui.carrier.CarrierActivity;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.SpoApiCac;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ActionsOnRefClientIdRequest;

import retrofit2.Response;
import testsupport.FakeServers;

/** Carrier details: once the PIN is confirmed, a locked carrier (status 2) is activated again, not locked once more. */
@RunWith(RobolectricTestRunner.class)
@Config(application = testsupport.TestApp.class)
public class CarrierUnlockAfterPinTest {
    /**
     * Stays empty until a request arrives; the polling loop below waits on it.
     */
    private final List<String> sentActions = new ArrayList<>();

    @Test
    public void aLockedCarrierConfirmedByPinIsActivated() throws Exception {
        // Stores a signed-in account with client account id 77 before the screen is built.
        signIn(RuntimeEnvironment.getApplication(), "{\"clientAccountId\":77}");
        for (String method : new String[]{"createActionsOnRefClientId", "createActionsOnRefClientIdV4"}) {
            FakeServers.answer(SpoApiCac.class, method, a -> {
                // Argument index 4 of these methods is the request body; its CAActTyp is the
                // action type that was sent.
                sentActions.add(((ActionsOnRefClientIdRequest) a[4]).getCAActTyp());
                return Response.success(null);
            });
        }
        CarrierActivity screen = Robolectric.buildActivity(CarrierActivity.class).setup().get();
        // The carriers list opens a carrier's details so (the tapped carrier is locked, this device's is active).
        screen.openCarrierDetails(new Carrier("", "MobileAp", "Pixel", "FID-OTHER", 2, "2030-01-01", 2, null),
                new Carrier("", "MobileAp", "Pixel", "FID-THIS", 1, "2030-01-01", 1, null));
        shadowOf(Looper.getMainLooper()).idle();
        CarrierCardDetailsFragment details = (CarrierCardDetailsFragment) screen.getSupportFragmentManager()
                .findFragmentById(R.id.navigation_container);

        // Tapping the lock row starts the PIN screen for a result, which is read back on the next
        // line.
        details.requireView().findViewById(R.id.carrier_edit_cl_lock).performClick();
        Intent askedPin = shadowOf(screen).getNextStartedActivityForResult().intent;
        // Simulates the PIN screen returning RESULT_OK with ACTION_VERIFIED set to true.
        shadowOf(screen).receiveResult(askedPin, Activity.RESULT_OK, new Intent().putExtra("ACTION_VERIFIED", true));
        // Up to 50 rounds of 20 ms, ending as soon as one request is recorded.
        for (int i = 0; i < 50 && sentActions.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more idle, so a follow-up request posted after the first is also recorded and makes
        // the single-element check fail.
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one request must have been sent, with type ActForOt.
        assertEquals(Collections.singletonList("ActForOt"), sentActions);
    }
}
