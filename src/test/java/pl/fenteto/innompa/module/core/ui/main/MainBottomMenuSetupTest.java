package pl.fenteto.innompa.module.core.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The main screen's bottom menu gets its tab actions when its UI is bound, as on every other screen:
 * a tap on the planner tab runs the navigator's planner action (the application's: the map screen,
 * brought to the front), started from the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = testsupport.TestApp.class)
public class MainBottomMenuSetupTest {

    @Test
    public void thePlannerTabOfTheMainScreenOpensThePlanner() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.binding.menuBottomComponent.binding.firstTab.performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags());
    }
}
