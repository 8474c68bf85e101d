package app.lockedapp;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.ui.lockedapp.LockedAppActivityArgs;
import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.core.ui.locked_app.LockedAppActivity;

/**
 * The locked app screen, opened as the splash screen opens it, showed an empty
 * title and an empty log-out button; the layout now gives both their words.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = testsupport.TestApp.class)
public class LockedAppWordsTest {

    @Test
    public void lockedScreenShowsTitleAndLogOutButton() {
        LockedAppActivity activity = Robolectric.buildActivity(LockedAppActivity.class,
                new LockedAppActivityArgs(0, 3).createIntent(RuntimeEnvironment.getApplication())).setup().get();

        assertEquals("Access locked", ((TextView) activity.findViewById(R.id.locked_carrier_tv)).getText().toString());
        assertEquals("Log out", ((TextView) activity.findViewById(R.id.logout_btn)).getText().toString());
    }
}
