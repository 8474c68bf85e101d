/*
 * Exercises the account screen's biometric switch under the test application. One test invokes
 * TripProcessingRefreshAction directly, waits for the view model's coroutines, and reads the
 * stored flag back through isBiometricAuth. The other test stores a signed-in user and an enabled
 * setting, clicks the switch, answers the PIN screen with RESULT_OK, and polls until the stored
 * flag turns off. Both tests wait by sleeping and idling the main looper, for at most 100 rounds
 * of 20 ms.
 */
package app.myaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CompoundButton;

import app.user.User;

import di.AppComponent;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import pl.fenteto.innompa.module.core.ui.my_account.MyAccountActivity;
import pl.fenteto.innompa.module.core.ui.my_account.MyAccountViewModel;
import pl.fenteto.innompa.module.core.ui.my_account.TripProcessingRefreshAction;
import pl.fenteto.spo.mob.quamedex.ui.pin.VerifyPinActivity;
import testsupport.TestApp;
import testsupport.TestObjects;

/** The account screen's biometric switch: the PIN's answer is saved, and the screen reads it back on resume. */
@RunWith(RobolectricTestRunner.class)
@Config(application = testsupport.TestApp.class)
public class BiometricSettingSaveTest {

    /** Runs the action the switch hands to the PIN check once the PIN is right, then reads the setting back. */
    private static boolean toggleAndRead(MyAccountActivity activity, MyAccountViewModel model, boolean enabled) throws Exception {
        // Runs the action directly, skipping the PIN screen, as if the PIN had already been
        // accepted.
        new TripProcessingRefreshAction(activity, enabled).invoke();
        // The coroutines the action launches are children of the job in viewModelScope, so their
        // count shows whether saving is still running.
        Job work = JobKt.getJob(ViewModelKt.getViewModelScope(model).getCoroutineContext());
        // The wait is bounded at 100 × 20 ms, about 2 s. If children remain after that, the read
        // below still runs and the assertion sees whatever is stored.
        for (int i = 0; i < 100 && SequencesKt.any(work.getChildren()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // isBiometricAuth is a suspend function taking the model, so it runs blocking and its
        // result is unboxed from Object.
        return (Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (s, c) -> BiometricAuthCoroutineKt.isBiometricAuth(model, c));
    }

    @Test
    public void switchedOnIsStoredAndSwitchedOffAgain() throws Exception {
        // setup() drives create, start and resume, so the screen's read of the setting on resume
        // takes place.
        MyAccountActivity activity = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        MyAccountViewModel model = activity.getViewModel();
        assertTrue(toggleAndRead(activity, model, true));
        // Reuses the same activity and model, so turning the setting off follows a stored on.
        assertFalse(toggleAndRead(activity, model, false));
    }

    @Test
    public void switchingOffWithTheRightPinStoresOff() throws Exception {
        AppComponent component = ((TestApp) RuntimeEnvironment.getApplication()).generatedComponent();
        // Signs in with client account 42, which gives the screen an account to show the switch
        // for.
        TestObjects.signIn(component, "{\"clientAccountId\":42}");
        // A personalised account with the biometric setting on.
        Thread store = new Thread(() -> component.userDaoProvider.get().insert(new User(0, true, false, false, false, true, false, "", 1,
                false, "EPurse", "", "Jan", "Nowak", "", "", "", "", "", "", false)));
        // The user row is inserted on a separate thread and joined, so it exists before the screen
        // opens.
        store.start();
        store.join();
        // The setting is stored as on before the activity starts, so the switch should come up
        // checked.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (s, c) -> AppComponent.appSettingsRepository(component).setBiometricAuth(true, c));
        MyAccountActivity activity = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        CompoundButton biometric = activity.binding.myAccountSwBiometricAuth;
        // The screen reads the setting asynchronously, so this waits until the switch reports
        // checked.
        TestObjects.await(biometric::isChecked);
        assertTrue(biometric.isShown());

        // The pressed state is set around the click, as a real touch would leave it.
        biometric.setPressed(true);
        biometric.performClick();
        biometric.setPressed(false);
        // Instead of saving at once, the click opens VerifyPinActivity, which is read from the
        // shadow's started-activity queue.
        Intent pin = shadowOf(activity).getNextStartedActivity();
        assertEquals(VerifyPinActivity.class.getName(), pin.getComponent().getClassName());
        // RESULT_OK with no data stands for a correct PIN.
        shadowOf(activity).receiveResult(pin, Activity.RESULT_OK, null);

        MyAccountViewModel model = activity.getViewModel();
        // Starts true so the loop runs at least once, and the loop stops as soon as the stored
        // flag reads false.
        boolean[] stored = {true};
        for (int i = 0; i < 100 && stored[0]; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            stored[0] = (Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (s, c) -> BiometricAuthCoroutineKt.isBiometricAuth(model, c));
        }
        assertFalse("the stored biometric setting is still on", stored[0]);
        // Besides the stored flag, the switch itself must not have turned back on.
        assertFalse("the switch is on again", biometric.isChecked());
    }
}
