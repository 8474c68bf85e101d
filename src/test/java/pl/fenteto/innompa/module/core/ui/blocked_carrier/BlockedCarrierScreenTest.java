/*
 * Launches ZalnoTixActivity with the intent that ZalnoTixActivityArgs(0) builds, and checks the
 * title and information texts shown in its two TextViews.
 */
package pl.fenteto.innompa.module.core.ui.blocked_carrier;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import app.zalnotix.ZalnoTixActivityArgs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import pl.fenteto.innompa.m2go.R;

/** The blocked carrier screen, as the splash opens it, shows its title and its information. */
@RunWith(RobolectricTestRunner.class)
@Config(application = testsupport.TestApp.class)
public class BlockedCarrierScreenTest {
    @Test
    public void opensWithItsTitleAndInformation() {
        Application app = RuntimeEnvironment.getApplication();
        // setup() takes the activity through create, start and resume before the views are read.
        ZalnoTixActivity screen = Robolectric.buildActivity(ZalnoTixActivity.class,
                new ZalnoTixActivityArgs(0).createIntent(app)).setup().get();
        // Both texts are compared as literal strings, so any change to the matching string
        // resources fails this test.
        assertEquals("Carrier blocked", ((TextView) screen.findViewById(R.id.blocked_carrier_tv_title)).getText().toString());
        assertEquals("This carrier has been blocked and can no longer be used in the app.",
                ((TextView) screen.findViewById(R.id.blocked_carrier_tv_info)).getText().toString());
    }
}
