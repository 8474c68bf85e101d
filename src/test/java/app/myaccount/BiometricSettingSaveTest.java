package app.myaccount;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pl.fenteto.innompa.module.core.ui.my_account.MyAccountActivity;
import pl.fenteto.innompa.module.core.ui.my_account.MyAccountViewModel;
import pl.fenteto.innompa.module.core.ui.my_account.TripProcessingRefreshAction;

/** The account screen's biometric switch: the PIN's answer is saved, and the screen reads it back on resume. */
@RunWith(RobolectricTestRunner.class)
@Config(application = testsupport.TestApp.class)
public class BiometricSettingSaveTest {

    /** Runs the action the switch hands to the PIN check once the PIN is right, then reads the setting back. */
    private static boolean toggleAndRead(MyAccountActivity activity, MyAccountViewModel model, boolean enabled) throws Exception {
        new TripProcessingRefreshAction(activity, enabled).invoke();
        Job work = JobKt.getJob(ViewModelKt.getViewModelScope(model).getCoroutineContext());
        for (int i = 0; i < 100 && SequencesKt.any(work.getChildren()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return (Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (s, c) -> BiometricAuthCoroutineKt.isBiometricAuth(model, c));
    }

    @Test
    public void switchedOnIsStoredAndSwitchedOffAgain() throws Exception {
        MyAccountActivity activity = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        MyAccountViewModel model = activity.getViewModel();
        assertTrue(toggleAndRead(activity, model, true));
        assertFalse(toggleAndRead(activity, model, false));
    }
}
