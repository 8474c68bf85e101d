/*
 * Opens the close-account screen from the intent built by its argument object, advances the main
 * looper's clock by 5 seconds and reads the countdown. The label must show "14 s" and the progress
 * bar must show 14 of a maximum of 20.
 */
package pl.fenteto.innompa.module.core.ui.application.account_close;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.closeaccount.CloseAccountArgs;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import pl.fenteto.innompa.m2go.R;

/** The close-account screen's bar counts down the 20 seconds to the logout with its label. */
@RunWith(RobolectricTestRunner.class)
@Config(application = testsupport.TestApp.class)
public class CloseAccountCountdownTest {
    @Test
    public void theBarShowsTheSecondsLeft() {
        // setup() takes the activity through create, start and resume before the clock is moved.
        CloseAccountActivity screen = Robolectric.buildActivity(CloseAccountActivity.class,
                new CloseAccountArgs(0).createIntent(RuntimeEnvironment.getApplication())).setup().get();
        // idleFor advances Robolectric's main-looper clock by 5 s and runs every task that falls
        // due, so timed updates happen without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        ProgressBar bar = screen.findViewById(R.id.close_account_pb);
        assertEquals("14 s", ((TextView) screen.findViewById(R.id.close_account_tv_countdown)).getText().toString());
        assertEquals(20, bar.getMax());
        // After 5 s of the 20, the bar's progress matches the 14 shown in the label.
        assertEquals(14, bar.getProgress());
    }
}
