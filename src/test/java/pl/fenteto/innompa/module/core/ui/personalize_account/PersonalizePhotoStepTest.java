/*
 * Walks the personalisation screen through its form and PIN steps to reach the photo step, then
 * checks the photo box and back navigation there. The helper fakes PIN verification as successful
 * and waits for each step's views with await. It fills the four form fields, taps next and enters
 * the same four-digit PIN twice. Both tests start from that helper, so a change to any earlier
 * step affects both.
 */
package pl.fenteto.innompa.module.core.ui.personalize_account;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static testsupport.TestObjects.await;

import android.view.View;
import android.widget.EditText;
import com.google.gson.Gson;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.SpoApiCac;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ActionOnPinResponse;
import retrofit2.Response;
import testsupport.FakeServers;

/** The photo step of the account personalisation, reached through the form and the PIN: its photo box is drawn and a tap offers the photo sources. */
@RunWith(RobolectricTestRunner.class)
@Config(application = testsupport.TestApp.class, qualifiers = "w411dp-h891dp")
public class PersonalizePhotoStepTest {
    /** Opens the personalisation, fills the form and sets the PIN (a non-anonymous user), up to the photo step. */
    private static PersonalizeAccountActivity openThePhotoStep() throws Exception {
        // Every verifyPinV1 call answers with an overall result of true, so the PIN step passes.
        FakeServers.answer(SpoApiCac.class, "verifyPinV1", a ->
                Response.success(new Gson().fromJson("{\"overallResult\":true}", ActionOnPinResponse.class)));
        PersonalizeAccountActivity activity = Robolectric.buildActivity(PersonalizeAccountActivity.class).setup().get();
        // Waits until the form's name field exists, since the step's views appear after setup.
        await(() -> activity.findViewById(R.id.fill_data_et_name) != null);
        ((EditText) activity.findViewById(R.id.fill_data_et_name)).setText("Jan");
        ((EditText) activity.findViewById(R.id.fill_data_et_surname)).setText("Nowak");
        ((EditText) activity.findViewById(R.id.fill_data_et_pesel)).setText("44051401359");
        ((EditText) activity.findViewById(R.id.fill_data_et_phone_number)).setText("600100200");
        View next = activity.findViewById(R.id.personalize_account_bt_next);
        // Next must be enabled and shown, which means the form accepts these four values.
        assertTrue(next.isEnabled() && next.isShown());
        next.performClick();
        await(() -> activity.findViewById(R.id.pin_pad_bt_1) != null);
        // The new PIN, then its repeat.
        for (int i = 0; i < 8; i++) {
            // Index i % 4 cycles through the digits 1, 3, 5, 7 twice: i from 0 to 3 enters the new
            // PIN and i from 4 to 7 its repeat. The looper is idled after each tap so every digit
            // is handled in order.
            activity.findViewById(new int[]{R.id.pin_pad_bt_1, R.id.pin_pad_bt_3, R.id.pin_pad_bt_5, R.id.pin_pad_bt_7}[i % 4]).performClick();
            ShadowLooper.idleMainLooper();
        }
        // After the repeat the photo step replaces the PIN pad.
        await(() -> activity.findViewById(R.id.photo_iv_photo_container) != null);
        return activity;
    }

    @Test
    public void thePhotoBoxIsDrawnAndATapOffersThePhotoSources() throws Exception {
        PersonalizeAccountActivity activity = openThePhotoStep();
        View box = activity.findViewById(R.id.photo_iv_photo_container);
        // Width and height go into the failure message so a zero-size box reports its size. The
        // class's w411dp-h891dp qualifier gives the layout a real screen to measure against.
        assertTrue(box.getWidth() + "x" + box.getHeight(), box.getWidth() > 0 && box.getHeight() > 0 && box.isShown());
        box.performClick();
        ShadowLooper.idleMainLooper();
        // The photo sources are offered in a dialog fragment found by its tag.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("PhotoDialogFragment"));
    }

    @Test
    public void backOnThePhotoStepOpensThePinPadAgain() throws Exception {
        PersonalizeAccountActivity activity = openThePhotoStep();
        // Back on the photo step returns to the PIN pad rather than leaving the screen.
        activity.onBackPressed();
        await(() -> activity.findViewById(R.id.pin_pad_bt_1) != null);
        assertNull("the photo step is still shown", activity.findViewById(R.id.photo_iv_photo_container));
        assertNotNull("no PIN pad", activity.findViewById(R.id.pin_pad_bt_1));
    }
}
