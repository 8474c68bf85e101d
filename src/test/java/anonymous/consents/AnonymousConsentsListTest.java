/*
 * Runs the anonymous account screen in Robolectric against two fake server replies: every PIN
 * check succeeds, and the consents list holds two obligatory consents and one optional one. The
 * test waits for the PIN pad, taps four digits, waits until the consents step's adapter has items,
 * then checks which consents are listed and that the step's button is disabled. The helpers pump
 * the main looper because the screen handles those replies through posted work rather than at
 * once.
 */
package anonymous.consents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.claim.model.Consent;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.core.ui.anonymous.AnonymousAccountActivity;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.SpoApiCac;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ActionOnPinResponse;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cns.dmn.ConsentsV2Response;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cns.dmn.SpoApiCns;
import retrofit2.Response;
import testsupport.FakeServers;
import testsupport.TestApp;

/** Job 6: once the PIN is accepted, the anonymous account screen lists the obligatory consents and holds its button until they are checked. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class AnonymousConsentsListTest {

    /**
     * Checks done up to 250 times, idling the main looper and sleeping 20 ms between checks, so it
     * waits about five seconds at most. It never fails on a timeout; the assertions that follow
     * report that. The final idle runs anything the last round posted.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns null until the consents step has been added. The wait condition calls it repeatedly,
     * so it must allow that null.
     */
    private static AnonymousConsentsFragment consents(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof AnonymousConsentsFragment) return (AnonymousConsentsFragment) f;
        }
        return null;
    }

    @Test
    public void theObligatoryConsentsAreListedAfterTheAcceptedPin() throws Exception {
        ((TestApp) RuntimeEnvironment.getApplication()).generatedComponent();
        FakeServers.answer(SpoApiCac.class, "verifyPinV1", args -> Response.success(new ActionOnPinResponse(0, true, null)));
        // The reply gives consents 7, 3 and 5 in that order, and only 5 is not obligatory.
        FakeServers.answer(SpoApiCns.class, "consentsV2", args -> Response.success(new Gson().fromJson("{\"_embedded\":{\"consentV2ResourceList\":["
                + "{\"consentId\":7,\"consentObligatory\":true,\"spoConsentVersion\":{\"versionNumber\":1,\"spoConsentContents\":[{\"language\":\"pl\",\"consContentDesc\":\"Privacy\"}]}},"
                + "{\"consentId\":3,\"consentObligatory\":true,\"spoConsentVersion\":{\"versionNumber\":2,\"spoConsentContents\":[{\"language\":\"pl\",\"consContentDesc\":\"Rules\"}]}},"
                + "{\"consentId\":5,\"consentObligatory\":false,\"spoConsentVersion\":{\"versionNumber\":1,\"spoConsentContents\":[{\"language\":\"pl\",\"consContentDesc\":\"Marketing\"}]}}]}}",
                ConsentsV2Response.class)));
        AnonymousAccountActivity activity = Robolectric.buildActivity(AnonymousAccountActivity.class).setup().get();
        await(() -> activity.findViewById(R.id.pin_pad_bt_1) != null);
        // An idle after each tap lets the pad handle one digit before the next one arrives.
        for (int digit : new int[] {R.id.pin_pad_bt_1, R.id.pin_pad_bt_2, R.id.pin_pad_bt_3, R.id.pin_pad_bt_4}) {
            activity.findViewById(digit).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The adapter and its items can appear after the fragment itself, so all three are checked
        // before anything is read.
        await(() -> consents(activity) != null && consents(activity).adapter != null && !consents(activity).adapter.items.isEmpty());
        AnonymousConsentsFragment fragment = consents(activity);
        assertNotNull("the consents step opens after the accepted PIN", fragment);
        List<String> listed = new ArrayList<>();
        for (Consent consent : fragment.adapter.items) {
            listed.add(consent.consentId + " " + consent.consentDesc);
        }
        // Only the obligatory consents are listed, as id and description, with 3 ahead of 7 even
        // though the reply gives 7 first.
        assertEquals("[3 Rules, 7 Privacy]", listed.toString());
        assertFalse("obligatory consents unchecked", ((Button) fragment.binding.buttonOne).isEnabled());
    }
}
