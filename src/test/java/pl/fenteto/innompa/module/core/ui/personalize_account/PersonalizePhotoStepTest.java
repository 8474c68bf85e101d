package pl.fenteto.innompa.module.core.ui.personalize_account;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import pl.fenteto.innompa.m2go.R;

/** The photo step of the account personalisation: its photo box is drawn and a tap offers the photo sources. */
@RunWith(RobolectricTestRunner.class)
@Config(application = testsupport.TestApp.class, qualifiers = "w411dp-h891dp")
public class PersonalizePhotoStepTest {
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void thePhotoBoxIsDrawnAndATapOffersThePhotoSources() throws Exception {
        PersonalizeAccountActivity activity = Robolectric.buildActivity(PersonalizeAccountActivity.class).setup().get();
        await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.personalize_account_fl_fragment_placeholder) != null);
        // The step the screen opens once the PIN is accepted.
        activity.showStep(3, null);
        await(() -> activity.findViewById(R.id.photo_iv_photo_container) != null);
        View box = activity.findViewById(R.id.photo_iv_photo_container);
        assertTrue(box.getWidth() + "x" + box.getHeight(), box.getWidth() > 0 && box.getHeight() > 0 && box.isShown());
        box.performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("PhotoDialogFragment"));
    }
}
