/*
 * Checks that the account screen reacts to connectivity callbacks and to a trip set in processing.
 * It shows or hides the no-connection bar and disables the biometric switch to match. The helper
 * calls the registered network callbacks directly. Each phase then idles the main looper so the
 * screen's observers run before the assertions.
 */
package pl.fenteto.innompa.module.core.ui.my_account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetwork;

/** While the account screen is started it watches the network and a trip in processing: both gate the biometric switch. */
@RunWith(RobolectricTestRunner.class)
@Config(application = testsupport.TestApp.class)
public class MyAccountWatchWhileStartedTest {

    /**
     * Calls every callback the screen registered with the shadow connectivity service. The test
     * therefore depends on the screen registering during setup; with none registered the helper
     * does nothing and the assertions after it fail.
     */
    private static void network(MyAccountActivity activity, boolean available) {
        for (ConnectivityManager.NetworkCallback callback
                : shadowOf(activity.getSystemService(ConnectivityManager.class)).getNetworkCallbacks()) {
            if (available) {
                // A shadow network built with id 1; only the callback's reaction is checked, not
                // which network it names.
                callback.onAvailable(ShadowNetwork.newInstance(1));
            } else {
                callback.onUnavailable();
            }
        }
    }

    @Test
    public void offlineShowsTheBarAndAProcessingTripBlocksTheSwitch() {
        MyAccountActivity activity = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        network(activity, true);
        // Under Robolectric's paused looper, posted UI updates run only when the main looper is
        // idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.binding.noWifiBar.getRoot().getVisibility());
        assertTrue(activity.binding.myAccountSwBiometricAuth.isEnabled());

        network(activity, false);
        activity.getViewModel().ciCoRepository.startProcessingSetOfValidations(true);
        // Idling for 300 ms, rather than a plain idle, also runs tasks posted with a delay of up
        // to that time, which a plain idle would leave queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.VISIBLE, activity.binding.noWifiBar.getRoot().getVisibility());
        assertFalse("offline: the switch is disabled", activity.binding.myAccountSwBiometricAuth.isEnabled());
        assertFalse("a trip in processing: the switch takes no taps", activity.binding.myAccountSwBiometricAuth.isClickable());
    }
}
