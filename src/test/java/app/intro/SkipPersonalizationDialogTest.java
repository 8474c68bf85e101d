/*
 * Opens SkupUnlockFullAccessActivity in a phone-sized configuration, taps the dismiss view to show
 * the bottom dialog, and presses its two buttons in turn. Helpers find the dialog by its fragment
 * tag and drain the main looper after every click, so fragment transactions and posted work finish
 * before the next check. The passenger-account closing call is stubbed to count calls and then
 * throw. The test therefore proves only that Skip reached the server, not what follows a
 * successful deletion.
 */
package app.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import androidx.fragment.app.Fragment;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.core.ui.intro.SkupUnlockFullAccessActivity;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.pim.dmn.SpoApiPim;
import testsupport.FakeServers;
import testsupport.TestApp;

/** The access-mode screen's skip dialog: "Go back" closes it (it opens again on the next tap), "Skip" deletes the passenger account. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w411dp-h891dp")
public class SkipPersonalizationDialogTest {

    private static Fragment dialog(SkupUnlockFullAccessActivity screen) {
        // Returns null when no fragment with this tag is in the manager.
        return screen.getSupportFragmentManager().findFragmentByTag("BottomDialogFragmentTag");
    }

    private static Button button(SkupUnlockFullAccessActivity screen, int id) {
        // requireView throws if the dialog has no view, so the dismiss view must be tapped first.
        return dialog(screen).requireView().findViewById(id);
    }

    private static void tap(android.view.View view) {
        view.performClick();
        // A click may only enqueue fragment transactions or dispatches on the main looper; running
        // the looper makes their effects visible to the next assertion.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void goBackClosesTheDialogAndSkipDeletesTheAccount() throws Exception {
        AtomicInteger closings = new AtomicInteger();
        // The counter records that the request was made; the thrown exception makes the deletion
        // fail.
        FakeServers.answer(SpoApiPim.class, "closingPassengerAccount", a -> {
            closings.incrementAndGet();
            throw new IllegalStateException("refused");
        });
        SkupUnlockFullAccessActivity screen = Robolectric.buildActivity(SkupUnlockFullAccessActivity.class).setup().get();

        tap(screen.findViewById(R.id.dismiss));
        Button goBack = button(screen, R.id.bottom_dialog_bt_action_cancel);
        assertEquals("Go back", goBack.getText().toString());
        tap(goBack);
        // After Go back the fragment may be gone from the manager or still found but no longer
        // added, so both count as closed.
        assertTrue("Go back closes the dialog", dialog(screen) == null || !dialog(screen).isAdded());

        // The dialog must open again on a second tap, otherwise button below fails on a null
        // fragment.
        tap(screen.findViewById(R.id.dismiss));
        Button skip = button(screen, R.id.bottom_dialog_bt_action_ok);
        assertEquals("Skip", skip.getText().toString());
        tap(skip);
        // The closing request may run off the main thread. This polls at most 100 times, 20 ms
        // each (about 2 s), draining the main looper between waits until the stub has been called.
        for (int i = 0; i < 100 && closings.get() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertFalse("Skip closes the dialog", dialog(screen) != null && dialog(screen).isAdded());
        assertTrue("Skip asks the server to close the passenger account", closings.get() > 0);
    }
}
